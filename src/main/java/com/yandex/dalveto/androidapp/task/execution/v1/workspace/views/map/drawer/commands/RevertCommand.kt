/*
 * Restores a map object from a given snapshot and keeps the drawer's current colour in line with
 * it. When the object's user priority is 0, it also executes
 * ScheduleUpdateMapServiceGeoObjectCommand for that object.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands

import android.content.Context

import com.yandex.mapkit.map.MapObject

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Drawer
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Snapshot
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.wsdk.ScheduleUpdateMapServiceGeoObjectCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.utils.getUserPriority

class RevertCommand(
    private val context: Context,
    private val drawer: Drawer,
    private val mapObject: MapObject,
    private val snapshot: Snapshot,
) : Command {
    override fun execute() {
        // The priority is read before the snapshot is written back.
        val command = if (mapObject.getUserPriority() == 0)
            ScheduleUpdateMapServiceGeoObjectCommand(context, drawer, { mapObject })
        else
            EmptyCommand

        snapshot.writeTo(mapObject)
        // The drawer colour changes only when the snapshot carries a colour; a null colour leaves
        // it as it was.
        snapshot.color?.let { drawer.color = it.toInt() }

        // Runs after writeTo, so the object the update command refers to already holds the
        // restored values.
        drawer.executeCommand(command)
    }
}
