package com.yandex.dalveto.androidapp.tasks.available.domain.gateways

import com.yandex.dalveto.androidapp.tasks.available.domain.entities.AvailableFilters
import wf.c0_2
import wf.t_2

/**
 * Offers filter updates and a default value as separate members.
 */
interface AvailableFiltersRepository {
    val filtersUpdates: t_2<AvailableFilters>
    val defaultFilters: c0_2<AvailableFilters>
    fun save(availableFilters: AvailableFilters)
}
