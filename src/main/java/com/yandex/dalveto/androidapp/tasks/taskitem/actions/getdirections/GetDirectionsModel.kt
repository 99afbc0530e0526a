/*
 * Reports a directions click with its source and assignment id.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.getdirections

interface GetDirectionsModel {
    fun reportGetDirections(source: DirectionsSource, assignmentId: String)
}
