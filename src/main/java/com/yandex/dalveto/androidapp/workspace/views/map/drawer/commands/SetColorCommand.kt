package com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands

import com.yandex.mapkit.map.PolylineMapObject
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Drawer

/**
 * Sets current color of the [Drawer] to the color of the selected object or param
 *
 * @property drawer a [Drawer] under control
 * @property color a color to set
 */
class SetColorCommand(
    private val drawer: Drawer,
    private val color: Int? = null
) : Command {
    override fun execute() {
        // Without an explicit color, the outline color of the first selected polyline is used, so
        // the selection is expected to hold one.
        drawer.setColor(color ?: (drawer.selection.firstIsInstance(PolylineMapObject::class.java).outlineColor))
    }
}
