/*
 * Undoes the last recorded change of each selected map object. It takes the newest snapshot from
 * drawer.snapshots, then either deletes the object or reverts it through a separate command.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands

import android.content.Context
import com.yandex.mapkit.map.MapObject
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Drawer
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Snapshot

internal class UndoCommand(
    private val context: Context,
    private val drawer: Drawer,
) : Command {

    override fun execute() {
        // The selection is copied to a list so the loop walks a fixed set of objects even if the
        // commands it runs change the selection.
        val mapObjects = drawer.selection.toList()
        mapObjects.forEach {
            // Objects with no snapshot left are skipped. Snapshot.EMPTY, compared by identity,
            // means the object had no earlier state, so it is removed.
            val snapshot = drawer.snapshots.pollLast(it) ?: return@forEach
            if (snapshot === Snapshot.EMPTY) {
                remove(it)
            } else {
                revert(it, snapshot)
            }
        }
    }

    private fun remove(mapObject: MapObject) {
        val command = RemoveCommand(context, drawer, { mapObject })
        drawer.executeCommand(command)
    }

    private fun revert(mapObject: MapObject, snapshot: Snapshot) {
        drawer.executeCommand(RevertCommand(context, drawer, mapObject, snapshot))
    }
}
