/*
 * Turns map taps and drags of selected placemarks into manipulation-done events, recording which
 * gesture happened and at which point. It follows the drawer's selection only while it has
 * done-listeners of its own. Selection changes then attach this object as drag listener to
 * selected placemarks and detach it from deselected ones. Each tap, drag start or drag end stores
 * the gesture, and for taps and drag starts the point, before notifying listeners.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.manipulators

import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectDragListener
import com.yandex.mapkit.map.PlacemarkMapObject

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Drawer
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Manipulator
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.OnSelectionChangedListener
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.utils.getUserPreDragGeometry

import kotlin.properties.Delegates

import com.yandex.mapkit.geometry.Point as GeoPoint

internal class GestureManipulator(
    private val drawer: Drawer
) : Manipulator(), MapObjectDragListener, OnSelectionChangedListener {

    /**
     * Reading this before the first tap or drag start throws IllegalStateException; a drag end
     * leaves it at the drag-start value.
     */
    var point: GeoPoint by Delegates.notNull()
        private set
    var gesture: Gesture = Gesture.TAP
        private set

    override fun onManipulationDoneListenerAdded(listener: () -> Unit) {
        // Subscribes to selection changes when exactly one done-listener is registered, so
        // selection is followed only while someone listens.
        if (manipulationDoneListeners.size == 1) {
            drawer.selection.addOnSelectionChangedListener(this)
        }
    }

    override fun onManipulationDoneListenerRemoved(listener: () -> Unit) {
        if (manipulationDoneListeners.isEmpty()) {
            drawer.selection.removeOnSelectionChangedListener(this)
        }
    }

    override fun onMapObjectDrag(mapObject: MapObject, point: GeoPoint) {
        // DO NOTHING
    }

    override fun onMapObjectDragEnd(mapObject: MapObject) {
        gesture = Gesture.DRAG_END
        notifyManipulationDone()
    }

    override fun onMapObjectDragStart(mapObject: MapObject) {
        gesture = Gesture.DRAG_START
        // The cast holds for drags reported here, because onSelectionChanged sets this drag
        // listener only on placemarks.
        point = (mapObject as PlacemarkMapObject).getUserPreDragGeometry()
        notifyManipulationDone()
    }

    override fun onSelectionChanged(mapObject: MapObject, selected: Boolean) {
        if (mapObject !is PlacemarkMapObject) return
        // Only a selected placemark reports its drags to this manipulator
        if (selected) {
            mapObject.setDragListener(this)
        } else {
            mapObject.setDragListener(null)
        }
    }

    override fun onTap(point: GeoPoint) {
        gesture = Gesture.TAP
        this.point = point
        notifyManipulationDone()
    }

    enum class Gesture {
        TAP,
        DRAG_START,
        DRAG_END
    }
}
