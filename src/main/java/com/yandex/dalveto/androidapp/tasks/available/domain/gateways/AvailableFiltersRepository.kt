/*
 * Storage contract for available-task filters: a stream of updates, a single default value, and a
 * save call that returns nothing to await.
 */
package com.yandex.dalveto.androidapp.tasks.available.domain.gateways

import com.yandex.dalveto.androidapp.tasks.available.domain.entities.AvailableFilters
import io.reactivex.Single
import io.reactivex.Observable

interface AvailableFiltersRepository {
    fun getFiltersUpdates(): Observable<AvailableFilters>
    fun getDefaultFilters(): Single<AvailableFilters>
    fun save(availableFilters: AvailableFilters)
}
