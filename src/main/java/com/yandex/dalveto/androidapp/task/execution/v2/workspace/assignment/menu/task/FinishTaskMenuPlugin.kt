/*
 * Adds the finish entry to the status menu group. Whether it is shown depends on the view settings
 * and the pool type, and map and training pools also accept the skip flag. Selecting it only
 * forwards the event to the Listener, which handles the actual finishing.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.menu.task

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.SpecsRepresentation
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentVariables

/**
 * menu > finish
 */
class FinishTaskMenuPlugin(
    private val listener: Listener,
    private val assignmentVariables: AssignmentVariables,
    private val taskDerivedDataResolver: CommonTaskDerivedDataResolver
) : MenuPlugin(
    R.id.menu_group_status,
    R.id.menu_item_finish,
    R.string.task_finish
) {

    interface Listener {
        fun onFinish()
    }

    override fun isWaitForServicesSync(): Boolean = true

    override fun isApplicable(): Boolean {
        val specsSettings: SpecsRepresentation.SettingsRepresentation = assignmentVariables.viewSpecSettings
        // Map and training pools show the entry when either finish or skip is enabled. Other pools
        // need finish itself. Example: with isShowFinish false and isShowSkip true, a map task
        // shows the entry but a regular task does not.
        return if (assignmentVariables.pool.isMapTask(taskDerivedDataResolver) || assignmentVariables.pool.trainingDetails(taskDerivedDataResolver).isTraining) {
            specsSettings.isShowFinish || specsSettings.isShowSkip
        } else {
            specsSettings.isShowFinish
        }
    }

    override fun onMenuItemSelected() {
        // No work happens here. The listener decides what finishing means.
        listener.onFinish()
    }
}
