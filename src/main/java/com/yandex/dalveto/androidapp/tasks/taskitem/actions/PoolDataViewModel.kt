/*
 * Groups a task suite pool with its id and a partner URL that may be null.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions

import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool

data class PoolDataViewModel(
    val actualPool: TaskSuitePool,
    val partnerUrl: String?,
    val poolId: Long,
)
