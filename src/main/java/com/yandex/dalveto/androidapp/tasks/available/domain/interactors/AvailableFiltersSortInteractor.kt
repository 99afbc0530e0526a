/*
 * Combines available-task sort and filters for callers. It offers current values and defaults as
 * Single, change streams as Observable, and saving as Completable.
 */
package com.yandex.dalveto.androidapp.tasks.available.domain.interactors

import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightRequesterInfo
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.AvailableFilters
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.AvailableSort
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Observable

interface AvailableFiltersSortInteractor {
    fun getSort(): Single<AvailableSort>
    fun getFilters(): Single<AvailableFilters>
    fun getSortUpdates(): Observable<AvailableSort>
    fun getFiltersUpdates(): Observable<AvailableFilters>
    fun getDefaultSort(): Single<AvailableSort>
    fun getDefaultFilters(): Single<AvailableFilters>
    /**
     * Saves filters and sort together with a requesters list as one Completable.
     */
    fun save(
        filters: AvailableFilters,
        sort: AvailableSort,
        requesters: List<LightweightRequesterInfo>
    ): Completable

    /**
     * Overload that saves only the filters.
     */
    fun save(filters: AvailableFilters): Completable
}
