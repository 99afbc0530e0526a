/*
 * Sets the drawer's current colour, either from an explicit value or from the selection.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands

import com.yandex.mapkit.map.PolylineMapObject as DotMapObject

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Drawer

class SetColorCommand(
    private val drawer: Drawer,
    private val color: Int? = null,
) : Command {
    override fun execute() {
        // With no explicit colour, takes strokeColor from the first selected object of the
        // imported polyline type.
        drawer.color = color ?: drawer.selection.firstIsInstance(DotMapObject::class.java).strokeColor
    }
}
