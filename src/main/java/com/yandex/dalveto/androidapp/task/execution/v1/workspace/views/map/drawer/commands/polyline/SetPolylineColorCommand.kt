/*
 * Sets one stroke color on every polyline in the drawer's selection.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.polyline

import com.yandex.mapkit.map.PolylineMapObject as DotMapObject
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Drawer

class SetPolylineColorCommand(private val drawer: Drawer, private val color: Int) : Command {

    override fun execute() {
        // Other kinds of map object in the selection are skipped, and an empty selection changes
        // nothing.
        drawer.selection.toList().filterIsInstance(DotMapObject::class.java).forEach {
            it.setStrokeColor(color)
        }
    }
}
