/*
 * Switches the selected polyline between a highlighted look and a plain look.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.polyline

import android.graphics.Color
import com.yandex.mapkit.map.PolylineMapObject
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Drawer

class SetPolylineAppearanceCommand(private val drawer: Drawer, private val isSelected: Boolean) :
    Command {

    override fun execute() {
        val mapObject = drawer.selection.firstIsInstance(PolylineMapObject::class.java)

        if (isSelected) {
            // Selected lines sit at zIndex 10, above the 2 used when deselected, and get an
            // outline 7 wide.
            mapObject.zIndex = 10f
            mapObject.outlineWidth = 7f
            drawer.postDelayed(8) {
                mapObject.strokeColor = Color.WHITE
            }
        } else {
            mapObject.zIndex = 2f
            mapObject.outlineWidth = 0f
            // With the outline width at 0, the stroke takes the outline color, so the line shows a
            // single color.
            mapObject.strokeColor = mapObject.outlineColor
        }
    }
}
