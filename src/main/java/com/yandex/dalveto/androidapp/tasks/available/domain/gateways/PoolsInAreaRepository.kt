/*
 * Saves two collections of pool ids and loads them back, either filtered by given ids or all at
 * once.
 */
package com.yandex.dalveto.androidapp.tasks.available.domain.gateways

interface PoolsInAreaRepository {

    fun save(pools: Collection<Long>, poolsInArea: Collection<Long>)

    fun load(poolIds: Collection<Long>): Collection<Long>

    fun loadAll(): Collection<Long>
}
