/*
 * Keeps the ids of pools found in the area in one in-memory list, and every access is
 * synchronized. save replaces the answer for the requested ids, and the loads return copies.
 */
package com.yandex.dalveto.androidapp.tasks.available.data

import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.PoolsInAreaRepository

internal class PoolsInAreaRepositoryImpl : PoolsInAreaRepository {
    private val poolIdsInArea = ArrayList<Long>()

    @Synchronized
    override fun load(poolIds: Collection<Long>): Collection<Long> = poolIdsInArea.intersect(poolIds)

    @Synchronized
    override fun loadAll(): Collection<Long> = ArrayList(poolIdsInArea)

    @Synchronized
    override fun save(requestedIds: Collection<Long>, inAreaIds: Collection<Long>) {
        // Requested ids are removed first, so an id that was checked but not found in the area is
        // forgotten. For example, requested [1, 2] with in-area [2] leaves 2 and drops 1.
        poolIdsInArea.removeAll(requestedIds)
        poolIdsInArea.addAll(inAreaIds)
    }
}
