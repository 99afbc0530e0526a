package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.placemark

import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Drawer
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.utils.setUserPreDragGeometry
import com.yandex.mapkit.geometry.Point

class MovePlacemarkCommand(
    private val drawer: Drawer,
    private val point: Point? = null,
) : Command {

    /**
     * Acts on the first PlacemarkMapObject in the selection. With a null point, only the pre-drag geometry is
     * recorded again.
     */
    override fun execute() {
        drawer.selection.firstIsInstance(PlacemarkMapObject::class.java).apply {
            point?.let { geometry = it }
            // Recorded after the optional geometry change, so it holds the state that follows it.
            setUserPreDragGeometry(geometry)
        }
    }
}
