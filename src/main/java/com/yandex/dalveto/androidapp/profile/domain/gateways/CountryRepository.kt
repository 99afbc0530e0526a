/*
 * Declares reactive lookups of one country by code and of the whole country list.
 */
package com.yandex.dalveto.androidapp.profile.domain.gateways

import com.yandex.dalveto.androidapp.profile.domain.entities.Country
import io.reactivex.Observable

interface CountryRepository {
    fun get(code: Country.Code): Observable<Country>
    fun getAll(): Observable<List<Country>>
}
