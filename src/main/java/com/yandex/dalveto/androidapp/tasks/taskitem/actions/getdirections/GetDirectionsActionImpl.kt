/*
 * Records the directions click through the model, then asks the view to open directions to the
 * assignment's latitude and longitude.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.getdirections

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.Coordinates

internal class GetDirectionsActionImpl(
    private val view: GetDirectionsView,
    private val model: GetDirectionsModel,
) : GetDirectionsAction {

    override fun getDirections(assignment: AssignmentExecution, source: DirectionsSource) {
        // The click is reported before directions open, in that order.
        model.reportGetDirections(source, assignment.id)
        view.openDirectionsTo(Coordinates(assignment.latitude, assignment.longitude))
    }
}
