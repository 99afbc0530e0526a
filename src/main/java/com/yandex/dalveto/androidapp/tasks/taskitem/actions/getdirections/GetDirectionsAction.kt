/*
 * Entry point for opening directions to an assignment's location from a given source.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.getdirections

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution

interface GetDirectionsAction {
    fun getDirections(assignment: AssignmentExecution, source: DirectionsSource)
}
