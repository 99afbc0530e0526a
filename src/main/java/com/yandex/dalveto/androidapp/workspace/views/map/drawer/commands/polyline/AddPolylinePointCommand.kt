/*
 * Appends one point to the end of the currently selected polyline's geometry.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.polyline

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polyline
import com.yandex.mapkit.map.PolylineMapObject
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Drawer

class AddPolylinePointCommand(private val drawer: Drawer, private val point: Point) : Command {

    override fun execute() {
        val polyline = drawer.selection.firstIsInstance(PolylineMapObject::class.java)

        // A new Polyline is built from the old point list plus the new point, so three vertices
        // become four, with the new one last.
        val newGeometry = Polyline(polyline.geometry.points + point)

        polyline.geometry = newGeometry
    }
}
