package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.menu.task

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.R.id as Ids
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentVariables

class SkipTaskMenuPlugin(
    private val listener: Listener,
    private val assignmentVariables: AssignmentVariables,
    private val taskDerivedDataResolver: CommonTaskDerivedDataResolver,
) : MenuPlugin(Ids.menu_group_status, Ids.menu_item_skip, R.string.task_skip) {

    override fun onMenuItemSelected() {
        listener.onSkip()
    }

    override fun isApplicable() = assignmentVariables.viewSpecSettings.isShowSkip &&
            !assignmentVariables.pool.isMapTask(taskDerivedDataResolver) &&
            !assignmentVariables.pool.trainingDetails(taskDerivedDataResolver).isTraining

    override fun isWaitForServicesSync(): Boolean = true

    interface Listener {
        fun onSkip()
    }
}
