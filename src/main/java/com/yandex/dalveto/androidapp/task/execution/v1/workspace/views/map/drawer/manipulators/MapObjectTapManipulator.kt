/*
 * Reports taps on map objects as manipulation-done events and stores the tapped object in
 * mapObject for listeners to read. It registers with the drawer's map object tap listeners only
 * while it has done-listeners of its own.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.manipulators

import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Drawer
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Manipulator

import kotlin.properties.Delegates

import com.yandex.mapkit.geometry.Point as GeoPoint

internal class MapObjectTapManipulator(
    private val drawer: Drawer
) : Manipulator(), MapObjectTapListener {

    /**
     * Reading this before the first tap throws IllegalStateException.
     */
    var mapObject: MapObject by Delegates.notNull()

    override fun onManipulationDoneListenerAdded(listener: () -> Unit) {
        if (manipulationDoneListeners.size == 1) {
            drawer.addOnMapObjectTapListener(this)
        }
    }

    override fun onManipulationDoneListenerRemoved(listener: () -> Unit) {
        if (manipulationDoneListeners.isEmpty()) {
            drawer.removeOnMapObjectTapListener(this)
        }
    }

    override fun onMapObjectTap(mapObject: MapObject, point: GeoPoint): Boolean {
        this.mapObject = mapObject
        notifyManipulationDone()
        // Returning true reports the tap as handled by this listener.
        return true
    }
}
