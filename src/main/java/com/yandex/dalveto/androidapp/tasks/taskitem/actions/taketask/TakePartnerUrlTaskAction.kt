/*
 * Takes a task whose work is done on a partner web page. CreateTaskSubAction creates the
 * assignment first. Then, depending on an experiment flag, the assignment is either submitted at
 * once or used as is. Finally the partner URL is expanded with the assignment id and a deeplink
 * back to the last open tasks tab, and the view opens it in the web. finishedTasks is accepted to
 * fit TakeTaskAction but is not used on this path.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.taketask

import android.net.Uri
import com.yandex.dalveto.androidapp.deeplinks.DalvetoDeeplinkDestination
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.task.Task
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.PartnerUrlUtils
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.createtask.CreateTaskSubAction
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.createtask.SubmitTaskSubAction

class TakePartnerUrlTaskAction(
        private val view: TakeTaskView,
        private val createTaskSubAction: CreateTaskSubAction,
        private val submitTaskSubAction: SubmitTaskSubAction,
        private val experimentsInteractor: SyncExperimentsInteractor
) : TakeTaskAction, PartnerUrlUtils {

    private fun startAssignment(assignmentData: AssignmentData) {
        val pool = assignmentData.taskSuitePool
        // If the pool has no partnerUrl, the block is skipped and nothing is opened.
        pool.partnerUrl?.let {
            val partnerUrlUri = createFullPartnerUrlUri(
                    partnerUrl = it,
                    assignmentId = assignmentData.assignment.id,
                    destination = DalvetoDeeplinkDestination.LastOpenTasksTab
            )
            view.showCreatedAssignmentInWeb(partnerUrlUri)
        }
    }

    override fun takeTask(pool: TaskSuitePool,
                          taskSuiteId: String?,
                          projectQuotaLeft: Int?,
                          finishedTasks: List<Task>) {
        // The final false argument matches the one TakeTaskActionImpl passes.
        createTaskSubAction.createTask(pool,
                taskSuiteId,
                projectQuotaLeft,
                false) { assignment ->
            if (experimentsInteractor.isCustomExecutionAssignmentClientSubmissionRequired()) {
                submitTaskSubAction.submitTask(assignment, this::startAssignment)
            } else {
                startAssignment(assignment)
            }
        }
    }

}
