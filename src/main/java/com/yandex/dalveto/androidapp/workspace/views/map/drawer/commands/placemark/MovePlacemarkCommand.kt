package com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.placemark

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Drawer
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.utils.MapobjectsKt.setUserPreDragGeometry

/**
 * Moves placemark to the new position
 *
 * @property drawer a [Drawer] under control
 * @property point new geometry of the object
 */
class MovePlacemarkCommand(
    private val drawer: Drawer,
    private val point: Point? = null
) : Command {
    override fun execute() {
        val placemark = drawer.selection.firstIsInstance(PlacemarkMapObject::class.java)
        // With no point the placemark stays put, but its current geometry is still recorded as the
        // pre-drag geometry.
        point?.let { placemark.geometry = it }
        setUserPreDragGeometry(placemark, placemark.geometry)
    }
}
