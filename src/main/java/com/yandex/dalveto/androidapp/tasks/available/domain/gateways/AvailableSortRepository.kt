package com.yandex.dalveto.androidapp.tasks.available.domain.gateways

import com.yandex.dalveto.androidapp.tasks.available.domain.entities.AvailableSort
import wf.c0_2
import wf.t_2

/**
 * Offers sort updates and a default value as separate members.
 */
interface AvailableSortRepository {
    val sortUpdates: t_2<AvailableSort>
    val defaultSort: c0_2<AvailableSort>
    fun save(availableSort: AvailableSort)
}
