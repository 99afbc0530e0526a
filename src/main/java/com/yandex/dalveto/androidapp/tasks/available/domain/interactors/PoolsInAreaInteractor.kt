package com.yandex.dalveto.androidapp.tasks.available.domain.interactors

import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup
import com.yandex.dalveto.androidapp.resources.map.balloon.MapBalloon
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.ResolvedHighlightData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal

interface PoolsInAreaInteractor {
    /**
     * @param poolIds ids of the pools to check
     * @param position center of visible area
     *
     * @see fetchNearbyBalloons
     */
    fun syncNearbyPoolIds(poolIds: Collection<Long>, position: Position): Completable
    /**
     * Takes the same inputs as syncNearbyPoolIds but yields a list of pool ids instead of only
     * completing.
     */
    fun fetchNearbyPoolIds(poolIds: Collection<Long>, position: Position): Single<List<Long>>

    /**
     * @param regionSideMeters side of square from [position] defining visible area on the map (or the area for sync)
     * @param position center of visible area
     * @param minReward lower reward limit to search for tasks
     * @param zoom zoom level of the map
     *
     * @see syncNearbyPoolIds
     */
    fun fetchNearbyBalloons(regionSideMeters: Double, position: Position, minReward: BigDecimal, zoom: Int): Single<List<MapBalloon>>
    /**
     * Emits Unit, so each item is a signal that carries no data.
     */
    fun updates(): Observable<Unit>
    /**
     * Returns a value directly rather than a reactive type.
     */
    fun resolveHighlight(group: TaskSuitePoolsGroup): ResolvedHighlightData
}
