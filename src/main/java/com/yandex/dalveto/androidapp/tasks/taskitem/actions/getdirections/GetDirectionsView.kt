/*
 * Opens directions to a coordinate pair on behalf of the action.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.getdirections

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.Coordinates

interface GetDirectionsView {
    fun openDirectionsTo(coordinates: Coordinates)
}
