/*
 * Resumes an assignment either on the in-app task screen or on a partner web page. Both paths
 * first report the resume through the model, then clear the selection context, and only then hand
 * off to the view. The partner URL is built from the pool's partner URL, the assignment id and a
 * back destination that defaults to the last open tasks tab.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask

import android.net.Uri

import com.yandex.dalveto.androidapp.deeplinks.DalvetoDeeplinkDestination
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.PartnerUrlUtils

class ResumeTaskActionImpl @JvmOverloads constructor(
    private val view: ResumeTaskView,
    private val model: ResumeTaskModel,
    private val backDestination: DalvetoDeeplinkDestination =
            DalvetoDeeplinkDestination.LastOpenTasksTab
) : ResumeTaskAction, PartnerUrlUtils {

    private fun startPartnerAssignment(
        pool: TaskSuitePool,
        partnerUrl: String,
        assignment: AssignmentExecution
    ) {
        model.reportTaskResumed(pool, assignment)
        model.clearSelectionContext()
        // createFullPartnerUrlUri is inherited from the PartnerUrlUtils interface this class
        // implements.
        val url = createFullPartnerUrlUri(partnerUrl, assignment.id, backDestination)
        view.showCreatedAssignmentInWeb(url)
    }

    private fun startSimpleAssignment(pool: TaskSuitePool, assignment: AssignmentExecution) {
        model.reportTaskResumed(pool, assignment)
        model.clearSelectionContext()
        view.startTaskActivity(pool, assignment)
    }

    override fun resumeTask(pool: TaskSuitePool, assignment: AssignmentExecution) {
        if (!pool.isPartnerTask)
            startSimpleAssignment(pool, assignment)
        else {
            val partnerUrl = pool.partnerUrl
            // A partner pool with a null or empty partner URL falls back to the in-app screen.
            if (partnerUrl.isNullOrEmpty())
                startSimpleAssignment(pool, assignment)
            else
                startPartnerAssignment(pool, partnerUrl, assignment)
        }
    }
}
