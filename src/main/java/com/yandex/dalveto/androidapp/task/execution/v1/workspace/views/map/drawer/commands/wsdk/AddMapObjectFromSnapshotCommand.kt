/*
 * Rebuilds a map object from a stored snapshot by handing a polyline or placemark add command to
 * drawer.executeCommand, chosen by the snapshot's kind. Both commands get isAddToSelection false
 * and isAddSnapshotToSynced true, so the rebuilt object is not selected and its snapshot is stored
 * as synced.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.wsdk

import android.content.Context
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Drawer
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Snapshot
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.placemark.AddPlacemarkCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.polyline.AddPolylineCommand

class AddMapObjectFromSnapshotCommand(
    private val context: Context,
    private val drawer: Drawer,
    private val id: String,
    private val snapshot: Snapshot
) : Command {

    override fun execute() {
        // The when has no else, so a snapshot that is neither a polyline nor a placemark adds
        // nothing. The polyline check comes first, so it wins if both checks hold.
        when {
            snapshot.isPolyline() -> drawer.executeCommand(AddPolylineCommand(drawer, id, snapshot, isAddToSelection = false, isAddSnapshotToSynced = true))
            snapshot.isPlacemark() -> drawer.executeCommand(AddPlacemarkCommand(context, drawer, id, snapshot, isAddToSelection = false, isAddSnapshotToSynced = true))
        }
    }
}
