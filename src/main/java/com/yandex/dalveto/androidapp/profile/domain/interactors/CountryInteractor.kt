package com.yandex.dalveto.androidapp.profile.domain.interactors

import com.yandex.dalveto.androidapp.profile.domain.entities.Country
import wf.t_2

interface CountryInteractor {

    /**
     * An empty query matches every allowed country, and exact name matches come first.
     */
    fun searchSorted(query: String): t_2<List<Country>>

    fun fetch(code: Country.Code): t_2<Country>
}
