/*
 * Stores each map tap point and then notifies manipulation-done listeners; reading point before
 * any tap throws IllegalStateException.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.manipulators

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Manipulator

import kotlin.properties.Delegates

import com.yandex.mapkit.geometry.Point as GeoPoint

internal class TapMapManipulator : Manipulator() {

    var point: GeoPoint by Delegates.notNull()

    override fun onTap(point: GeoPoint) {
        this.point = point
        notifyManipulationDone()
    }
}
