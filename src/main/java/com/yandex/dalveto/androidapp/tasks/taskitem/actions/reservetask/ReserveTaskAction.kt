/*
 * Declares reserving a task suite from a pool, with an optional suite id and the remaining project
 * quota.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.reservetask

import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool

interface ReserveTaskAction {
    fun reserveTask(pool: TaskSuitePool, taskSuiteId: String?, projectQuotaLeft: Int?)
}
