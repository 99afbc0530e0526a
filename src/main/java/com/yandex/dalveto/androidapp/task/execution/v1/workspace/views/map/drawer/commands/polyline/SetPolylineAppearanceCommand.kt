/*
 * Switches the first polyline in the drawer's selection between a highlighted look and a plain
 * look by changing its stroke width and outline.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.polyline

import android.graphics.Color
import com.yandex.mapkit.map.PolylineMapObject as DotMapObject
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Drawer

class SetPolylineAppearanceCommand(private val drawer: Drawer, private val isSelected: Boolean) : Command {

    override fun execute() {
        val dotMapObject = drawer.selection.firstIsInstance(DotMapObject::class.java)
        if (isSelected) {
            dotMapObject.setStrokeWidth(10f)
            dotMapObject.setOutlineWidth(4f)
            // The white outline color is set later through drawer.postDelayed, while the widths
            // change at once.
            drawer.postDelayed(8) {
                dotMapObject.setOutlineColor(Color.WHITE)
            }
        } else {
            // Setting the outline color to the stroke color, along with a zero outline width,
            // drops the white highlight color.
            dotMapObject.setStrokeWidth(2f)
            dotMapObject.setOutlineWidth(0f)
            dotMapObject.setOutlineColor(dotMapObject.getStrokeColor())
        }
    }
}
