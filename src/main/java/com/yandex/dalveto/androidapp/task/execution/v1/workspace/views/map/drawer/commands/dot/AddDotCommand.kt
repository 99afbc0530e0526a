/*
 * Creates a dot on the map objects of the snapshot's floor, using the snapshot's first geometry
 * point and its colour, and sets the dot's user priority to 1. It adds the dot to the drawer's
 * selection only when isAddToSelection is true.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.dot

import android.graphics.Color
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Drawer
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Snapshot
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.utils.addDot
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.utils.setUserPriority
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.utils.toDot

internal class AddDotCommand(
    private val drawer: Drawer,
    private val snapshot: Snapshot,
    private val isAddToSelection: Boolean,
) : Command {

    override fun execute() {
        val dot = drawer.mapObjects(snapshot.floorId)
            .addDot(snapshot.geometry.first().toDot(), 8f, Color.WHITE, 4f, snapshot.requireColor, 11f)
            .also {
                it.setUserPriority(1)
            }.takeIf {
                isAddToSelection
            }
        if (dot != null) {
            drawer.selection.add(dot)
        }
    }
}
