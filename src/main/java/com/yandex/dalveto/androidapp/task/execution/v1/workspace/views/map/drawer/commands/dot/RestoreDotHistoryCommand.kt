/*
 * Copies the snapshot history of the object from selection.first(0) onto the object from
 * selection.first(1), so undo on the second object replays the first one's recorded states.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.dot

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Drawer
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Snapshot
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.utils.toDot

internal class RestoreDotHistoryCommand(
    private val drawer: Drawer,
) : Command {

    override fun execute() {
        val dest = drawer.selection.first(1)
        val source = drawer.selection.first(0)
        drawer.snapshots.iterable(source).forEach {
            drawer.snapshots.offer(dest, it.copy())
        }
    }

    private fun Snapshot.copy(): Snapshot {
        // Empty snapshots map to the shared Snapshot.EMPTY, so the identity check in UndoCommand
        // still removes the object. Non-empty ones keep only their first geometry point, turned
        // back into dot points.
        if (isEmpty) {
            return Snapshot.EMPTY
        }
        return Snapshot().apply {
            type = this@copy.type
            floorId = this@copy.floorId
            geometry = this@copy.geometry.first().toDot().points
            color = this@copy.requireColor
        }
    }
}
