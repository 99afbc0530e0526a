/*
 * Storage contract for the available-task sort: a stream of updates, a single default value, and a
 * save call that returns nothing.
 */
package com.yandex.dalveto.androidapp.tasks.available.domain.gateways

import com.yandex.dalveto.androidapp.tasks.available.domain.entities.AvailableSort
import io.reactivex.Single
import io.reactivex.Observable

interface AvailableSortRepository {
    fun getSortUpdates(): Observable<AvailableSort>
    fun getDefaultSort(): Single<AvailableSort>
    fun save(availableSort: AvailableSort)
}
