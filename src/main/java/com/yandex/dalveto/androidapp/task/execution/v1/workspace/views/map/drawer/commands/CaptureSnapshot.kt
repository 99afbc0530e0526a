/*
 * Records the current state of map objects into the drawer's snapshot store, keyed by map object.
 * The object comes from the selector when one is given; otherwise every object in the current
 * selection is recorded.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands

import com.yandex.mapkit.map.MapObject

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Drawer
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Snapshot

class CaptureSnapshot(
    private val drawer: Drawer,
    private val isEmpty: Boolean = false,
    private val mapObjectSelector: (() -> MapObject)? = null,
) : Command {

    private fun captureSnapshot(mapObject: MapObject) {
        // With isEmpty set, Snapshot.EMPTY is offered in place of a snapshot built from the
        // object.
        val snapshot = if (isEmpty) Snapshot.EMPTY else Snapshot.createFrom(mapObject)
        drawer.snapshots.offer(mapObject, snapshot)
    }

    private fun captureSnapshots() {
        // Walks the selection by index from 0 to getSize() - 1. An empty selection records
        // nothing.
        repeat(drawer.selection.getSize()) { captureSnapshot(drawer.selection[it]) }
    }

    override fun execute() {
        if (mapObjectSelector == null)
            captureSnapshots()
        else
            captureSnapshot(mapObjectSelector())
    }
}
