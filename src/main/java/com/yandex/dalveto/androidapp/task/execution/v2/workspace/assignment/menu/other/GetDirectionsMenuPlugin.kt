/*
 * Adds a "build route" menu entry for the assignment workspace. The entry shows only for editable
 * map-task assignments whose view settings allow routes. Selecting it logs the click, then asks
 * the router to open directions to the assignment's latitude and longitude.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.menu.other

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.Coordinates
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentPresenter
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentRouter
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentVariables
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.getdirections.DirectionsSource
import com.yandex.dalveto.androidapp.utils.deeplinks.MapDeeplinksTracker

class GetDirectionsMenuPlugin(
    private val presenter: AssignmentPresenter,
    private val router: AssignmentRouter,
    private val assignmentVariables: AssignmentVariables,
    private val taskDerivedDataResolver: CommonTaskDerivedDataResolver
) : MenuPlugin(
    R.id.menu_group_other,
    R.id.menu_item_get_directions,
    R.string.task_build_route
) {

    override fun isWaitForServicesSync(): Boolean = true

    /**
     * All three conditions must hold. A read-only assignment hides the entry even when the view
     * settings enable routes.
     */
    override fun isApplicable(): Boolean {
        return !assignmentVariables.isReadOnly &&
                assignmentVariables.viewSpecSettings.isShowRoute &&
                assignmentVariables.pool.isMapTask(taskDerivedDataResolver)
    }

    override fun onMenuItemSelected() {
        val assignmentExecution = assignmentVariables.assignment
        val coordinates = Coordinates(assignmentExecution.latitude, assignmentExecution.longitude)

        // The click is reported to the tracker with the TASK source before the router opens
        // directions.
        MapDeeplinksTracker.reportGetDirectionsClicked(DirectionsSource.TASK, assignmentExecution.id)
        router.openDirections(coordinates)
    }
}
