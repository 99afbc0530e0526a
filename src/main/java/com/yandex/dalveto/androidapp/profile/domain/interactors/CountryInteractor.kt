/*
 * Declares a country search that emits sorted lists, and lookup of a single country by its code.
 */
package com.yandex.dalveto.androidapp.profile.domain.interactors

import com.yandex.dalveto.androidapp.profile.domain.entities.Country
import io.reactivex.Observable

interface CountryInteractor {

    fun searchSorted(query: String): Observable<List<Country>>

    fun fetch(code: Country.Code): Observable<Country>
}
