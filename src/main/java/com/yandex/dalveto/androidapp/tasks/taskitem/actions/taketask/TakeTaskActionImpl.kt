/*
 * Default take-task flow. CreateTaskSubAction creates the assignment, and then the view receives
 * it together with the finished tasks so it can open the in-app task screen.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.taketask

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.task.Task
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.createtask.CreateTaskSubAction

internal class TakeTaskActionImpl(private val view: TakeTaskView,
                                  private val createTaskSubAction: CreateTaskSubAction)
    : TakeTaskAction {

    private fun onAssignmentCreated(assignmentData: AssignmentData, finishedTasks: List<Task>) {
        view.showCreatedAssignment(assignmentData, finishedTasks)
    }

    override fun takeTask(pool: TaskSuitePool,
                          taskSuiteId: String?,
                          projectQuotaLeft: Int?,
                          finishedTasks: List<Task>) {
        // The callback captures finishedTasks, so the view gets the same list passed to takeTask.
        // If createTask never invokes the callback, no screen is shown.
        createTaskSubAction.createTask(pool,
                taskSuiteId,
                projectQuotaLeft,
                false) { assignmentData ->
            onAssignmentCreated(assignmentData, finishedTasks)
        }
    }

}
