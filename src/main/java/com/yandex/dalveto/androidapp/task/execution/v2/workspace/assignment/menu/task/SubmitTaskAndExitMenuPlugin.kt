package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.menu.task

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.R.id as Ids
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentVariables
import reporting.ErrorReporter

class SubmitTaskAndExitMenuPlugin(
    private val listener: Listener,
    private val assignmentVariables: AssignmentVariables,
    private val taskDerivedDataResolver: CommonTaskDerivedDataResolver,
) : MenuPlugin(
    Ids.menu_group_submit, Ids.menu_item_submit_and_exit, R.string.task_submit_and_exit
) {
    override fun onMenuItemSelected() {
        ErrorReporter.report("submit_and_exit_task_clicked")
        listener.onSubmitAndExit()
    }

    override fun isApplicable(): Boolean {
        val viewSpecSettings = assignmentVariables.viewSpecSettings
        return (viewSpecSettings.isShowSubmit || viewSpecSettings.isShowSubmitExit) &&
                !assignmentVariables.isReadOnly &&
                !assignmentVariables.pool.isMapTask(taskDerivedDataResolver)
    }

    override fun isWaitForServicesSync(): Boolean = true

    interface Listener {
        fun onSubmitAndExit()
    }
}
