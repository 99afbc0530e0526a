/*
 * Opens directions by converting the coordinates to a map point and passing it, with the context,
 * to MapDeeplinks.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.getdirections

import android.content.Context
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.Coordinates
import openmaps.MapDeeplinks

internal class GetDirectionsViewImpl(
    private val mapDeeplinks: MapDeeplinks,
    private val context: Context,
) : GetDirectionsView {
    override fun openDirectionsTo(coordinates: Coordinates) {
        mapDeeplinks.openDirections(context, coordinates.toMapPoint())
    }
}
