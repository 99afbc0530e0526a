/*
 * Indexes pools by pool id, the map shape AssignmentDataByProjectMapper takes; a duplicate id
 * keeps the last pool.
 */
package com.yandex.dalveto.androidapp.skills.presentation

import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool

internal object PoolsByIdMapper : (List<TaskSuitePool>) -> Map<Long, TaskSuitePool> {
    override fun invoke(pools: List<TaskSuitePool>): Map<Long, TaskSuitePool> =
        pools.associateBy(TaskSuitePool::poolId)

}
