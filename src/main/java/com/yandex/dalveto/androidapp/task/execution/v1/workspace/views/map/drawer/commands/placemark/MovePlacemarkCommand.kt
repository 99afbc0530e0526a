package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.placemark

import com.yandex.mapkit.map.PlacemarkMapObject as k_2
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Drawer
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.utils.setUserPreDragGeometry
import com.yandex.mapkit.geometry.Point as d_2

class MovePlacemarkCommand(
    private val drawer: Drawer,
    private val point: d_2? = null,
) : Command {

    /**
     * Acts on the first k_2 in the selection. With a null point, only the pre-drag geometry is
     * recorded again.
     */
    override fun execute() {
        drawer.selection.firstIsInstance(k_2::class.java).apply {
            point?.let { geometry = it }
            // Recorded after the optional u call, so it holds the state that follows it.
            setUserPreDragGeometry(geometry)
        }
    }
}
