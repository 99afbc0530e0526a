package com.yandex.dalveto.androidapp.tasks.available.domain.interactors

import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightRequesterInfo
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.AvailableFilters
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.AvailableSort
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Observable

interface AvailableFiltersSortInteractor {
    /**
     * These sit beside the update and default members, which mirror the repositories.
     */
    val sort: Single<AvailableSort>
    val filters: Single<AvailableFilters>
    val sortUpdates: Observable<AvailableSort>
    val filtersUpdates: Observable<AvailableFilters>
    val defaultSort: Single<AvailableSort>
    val defaultFilters: Single<AvailableFilters>
    /**
     * This overload also takes sort and requesters; the one below takes filters only.
     */
    fun save(
        filters: AvailableFilters,
        sort: AvailableSort,
        requesters: List<LightweightRequesterInfo>
    ): Completable

    fun save(filters: AvailableFilters): Completable
}
