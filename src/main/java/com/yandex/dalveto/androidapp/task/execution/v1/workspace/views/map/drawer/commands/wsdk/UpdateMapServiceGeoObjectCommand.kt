/*
 * Sends a map object's edited state to a remote listener, then keeps or rolls back the edit. At
 * construction the command takes a snapshot of the object. On subscription the snapshot is turned
 * into JSON and passed to the drawer's geo object listener, and the result is handled on the main
 * thread. On success the snapshot is recorded as the object's synced state and the drawer's sync
 * queue for the object moves on. On failure the object's queued syncs and snapshots are dropped,
 * it is rebuilt from its last synced snapshot, and an error dialog is shown.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.wsdk

import android.content.Context
import com.yandex.mapkit.map.MapObject
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Drawer
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Snapshot
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.BranchCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.CompositeCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.RemoveCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.SetToolCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.utils.getUserId
import com.yandex.dalveto.androidapp.utils.JSONUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class UpdateMapServiceGeoObjectCommand(
    private val context: Context,
    private val drawer: Drawer,
    private val mapObject: MapObject
): Command {

    /**
     * Taken at construction, so edits made after this command is created are not part of what it
     * sends.
     */
    private val snapshot: Snapshot = Snapshot.createFrom(mapObject)

    override fun execute() {
        // Throws before anything is subscribed if the object carries no user id.
        val userId = requireNotNull(mapObject.getUserId())
        drawer.subscriptions += Single.fromCallable {
                return@fromCallable snapshot.writeTo(JSONUtils.ObjectBuilder()).build()
            }.flatMap { snapshot -> drawer.geoObjectListener.onUpdateGeoObject(userId, snapshot) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy({
            // The first subscribeBy lambda is the error handler: pending syncs for this object are
            // cancelled and its local snapshots cleared before it is rolled back.
            drawer.syncCommands.cancel(mapObject)
            drawer.snapshots.clear(mapObject)
            // Removes the object by way of the selection if it is the selected object, or by
            // direct reference otherwise. Rebuilds it from the synced snapshot, which must exist
            // or requireNotNull throws.
            drawer.executeCommand(CompositeCommand()
                    .add(BranchCommand(RemoveCommand(context, drawer) { false },
                            RemoveCommand(context, drawer, { mapObject }, { false })) { drawer.selection.find() === mapObject })
                    .add(AddMapObjectFromSnapshotCommand(context, drawer, userId, requireNotNull(drawer.syncedSnapshot.remove(mapObject))))
                    .add(SetToolCommand(drawer, drawer.toolFactory.selectionTool))
                    .add(ShowWsdkErrorDialog(context, drawer)))
        }, {
            // The success path makes the sent snapshot the new rollback point.
            drawer.syncedSnapshot[mapObject] = snapshot
            // Drops the head of this object's sync queue, then starts whatever is queued next.
            drawer.syncCommands.pollFirst(mapObject)
            drawer.executeNextSyncCommand(mapObject)
        })
    }
}
