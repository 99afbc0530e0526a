/*
 * Offers a "complain about project" item in the feedback menu group, shown only when the
 * workspace's view spec settings allow complaints. Selecting it records a "run_task_complaint"
 * report. It then asks the router to open requester complaints for the latest current task,
 * passing that task's pool id and assignment id.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.menu

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.task.execution.v2.CurrentTaskStream
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.WorkspaceRouter
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.WorkspaceVariables
import reporting.ErrorReporter

class RequesterComplaintsMenuPlugin(
    private val router: WorkspaceRouter,
    private val currentTaskStream: CurrentTaskStream,
    private val workspaceVariables: WorkspaceVariables
) : MenuPlugin(
    R.id.menu_group_feedback,
    R.id.menu_item_complain_about_project,
    R.string.task_complain
) {

    override fun isWaitForServicesSync(): Boolean {
        return true
    }

    override fun isApplicable(): Boolean {
        return workspaceVariables.viewSpecSettings.isShowComplain()
    }

    override fun onMenuItemSelected() {
        ErrorReporter.report("run_task_complaint")
        // Uses the OrThrow accessors, so the task and its assignment id are read without null
        // handling here.
        currentTaskStream.latestOrThrow().let {
            router.attachRequesterComplaints(it.poolId, it.assignmentIdOrThrow())
        }
    }

}
