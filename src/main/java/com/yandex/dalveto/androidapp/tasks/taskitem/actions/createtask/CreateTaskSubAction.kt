/*
 * Contract for creating an assignment in a pool from an optional task suite id, a possibly null
 * remaining project quota and a reservation flag, with the result passed to onSuccess.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.createtask

import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData

interface CreateTaskSubAction {
    fun createTask(
        pool: TaskSuitePool,
        taskSuiteId: String?,
        projectQuotaLeft: Int?,
        reservation: Boolean,
        onSuccess: (AssignmentData) -> Unit
    )
}
