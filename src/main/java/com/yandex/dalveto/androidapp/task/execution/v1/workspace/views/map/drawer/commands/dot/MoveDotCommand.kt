package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.dot

import com.yandex.mapkit.map.PolylineMapObject as DotMapObject
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Drawer
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.utils.toDot
import com.yandex.mapkit.geometry.Point

class MoveDotCommand(
    private val drawer: Drawer,
    private val point: Point,
) : Command {

    override fun execute() {
        // Only the geometry changes. No snapshot is taken here, so undo relies on one captured
        // earlier.
        drawer.selection
            .firstIsInstance(DotMapObject::class.java, 1)
            .setGeometry(point.toDot())
    }
}
