package com.yandex.dalveto.androidapp.tasks.available.domain.interactors

import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightRequesterInfo
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.AvailableFilters
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.AvailableSort
import wf.b_2
import wf.c0_2
import wf.t_2

interface AvailableFiltersSortInteractor {
    /**
     * These sit beside the update and default members, which mirror the repositories.
     */
    val sort: c0_2<AvailableSort>
    val filters: c0_2<AvailableFilters>
    val sortUpdates: t_2<AvailableSort>
    val filtersUpdates: t_2<AvailableFilters>
    val defaultSort: c0_2<AvailableSort>
    val defaultFilters: c0_2<AvailableFilters>
    /**
     * This overload also takes sort and requesters; the one below takes filters only.
     */
    fun save(
        filters: AvailableFilters,
        sort: AvailableSort,
        requesters: List<LightweightRequesterInfo>
    ): b_2

    fun save(filters: AvailableFilters): b_2
}
