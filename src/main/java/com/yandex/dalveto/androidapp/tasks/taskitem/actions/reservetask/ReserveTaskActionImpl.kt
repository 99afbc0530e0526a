/*
 * Reserves a task by handing creation to CreateTaskSubAction with a fixed true flag and a
 * callback. When the assignment comes back, the callback reads the remaining project quota and the
 * pool's maximum duration and passes them to ReserveTaskView for display.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.reservetask

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.createtask.CreateTaskSubAction

class ReserveTaskActionImpl(
    private val view: ReserveTaskView,
    private val createTaskSubAction: CreateTaskSubAction
) : ReserveTaskAction {

    private fun onAssignmentCreated(assignmentData: AssignmentData) {
        val projectQuotaLeft = assignmentData.assignment.projectAssignmentsQuotaLeft
        val maxDuration =
            assignmentData.taskSuitePool.lightweightTec.assignmentConfig.maxDurationSeconds
        // The view is told only when the quota is non-null, so a null quota skips the success
        // message entirely.
        projectQuotaLeft?.run {
            view.onTaskReservedSuccess(maxDuration, projectQuotaLeft)
        }
    }

    override fun reserveTask(pool: TaskSuitePool, taskSuiteId: String?, projectQuotaLeft: Int?) {
        createTaskSubAction.createTask(
            pool,
            taskSuiteId,
            projectQuotaLeft,
            true,
            ::onAssignmentCreated
        )
    }
}
