package com.yandex.dalveto.androidapp.profile.domain.gateways

import com.yandex.dalveto.androidapp.profile.domain.entities.Country
import wf.t_2

interface CountryRepository {
    /**
     * A single country is looked up by its Country.Code.
     */
    fun get(code: Country.Code): t_2<Country>
    fun getAll(): t_2<List<Country>>
}
