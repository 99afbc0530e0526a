package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.menu.task

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.R.id as Ids
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentVariables
import reporting.ErrorReporter

class SubmitTaskFromHistoryMenuPlugin(
        private val listener: Listener,
        private val assignmentVariables: AssignmentVariables,
) : MenuPlugin(Ids.menu_group_submit, Ids.menu_item_submit_from_history, R.string.task_submit_from_history) {

    override fun onMenuItemSelected() {
        ErrorReporter.report("manual_submit_clicked", mapOf("source" to "task"))
        listener.onSubmitFromHistory()
    }

    override fun isApplicable() = assignmentVariables.isReadOnly &&
            assignmentVariables.assignment.status == AssignmentExecution.Status.SUBMITTING

    override fun isWaitForServicesSync(): Boolean = true

    interface Listener {
        fun onSubmitFromHistory()
    }
}
