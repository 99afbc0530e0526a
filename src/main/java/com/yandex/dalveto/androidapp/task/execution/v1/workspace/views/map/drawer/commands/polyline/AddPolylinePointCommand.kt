/*
 * Appends one point to the end of the first polyline found in the drawer's selection.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.polyline

import com.yandex.mapkit.map.PolylineMapObject as DotMapObject
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Drawer
import com.yandex.mapkit.geometry.Polyline as Dot
import com.yandex.mapkit.geometry.Point as GeoPoint

class AddPolylinePointCommand(
    private val drawer: Drawer,
    private val point: GeoPoint
) : Command {

    override fun execute() {
        val dotMapObject = drawer.selection.firstIsInstance(DotMapObject::class.java)
        // A new geometry is built from the old point list plus the new point and set in place of
        // the old one, so each run adds one vertex at the end: 3 vertices become 4.
        dotMapObject.setGeometry(Dot(dotMapObject.getGeometry().getPoints() + point))
    }
}
