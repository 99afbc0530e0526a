/*
 * Deletes map objects from the map and from the drawer's bookkeeping. It handles either the
 * selector's object or every selected object. An object that passes syncPredicate also gets a
 * delete scheduled through ScheduleDeleteMapServiceGeoObjectCommand; other objects are only
 * removed locally.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands

import android.content.Context

import com.yandex.mapkit.map.MapObject

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Drawer
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.wsdk.ScheduleDeleteMapServiceGeoObjectCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.utils.getUserPriority

class RemoveCommand(
    private val context: Context,
    private val drawer: Drawer,
    private val mapObjectSelector: (() -> MapObject)? = null,
    private val syncPredicate: (MapObject) -> Boolean = { mapObject -> mapObject.getUserPriority() == 0 },
) : Command {

    private fun remove(mapObject: MapObject) {
        // The command is chosen before any state changes, so the predicate still sees the
        // untouched object.
        val command = if (syncPredicate(mapObject))
            ScheduleDeleteMapServiceGeoObjectCommand(context, drawer, { mapObject })
        else
            EmptyCommand
        drawer.snapshots.clear(mapObject)
        drawer.selection.remove(mapObject)
        // The delete command is executed before the object is detached from its parent at the next
        // step.
        drawer.executeCommand(command)
        mapObject.parent.remove(mapObject)
    }

    private fun removeAll() {
        // Iterates the list returned by toList rather than the live selection, because remove()
        // takes each object out of the selection while the loop runs.
        drawer.selection.toList().forEach { remove(it) }
    }

    override fun execute() {
        if (mapObjectSelector == null)
            removeAll()
        else
            remove(mapObjectSelector())
    }
}
