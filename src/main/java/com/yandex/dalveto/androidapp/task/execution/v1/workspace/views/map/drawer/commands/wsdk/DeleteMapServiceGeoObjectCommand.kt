/*
 * Deletes the service geo object behind a drawn map object and brings the drawer's local state in
 * line with the outcome, handling the result on the main thread. On success it drops the emitted
 * id and the synced snapshot, then advances this object's sync queue. On error it cancels that
 * queue and clears snapshots. It then rolls the map object back from its last synced snapshot,
 * switches to the selection tool and shows the sync error dialog.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.wsdk

import android.content.Context
import com.yandex.mapkit.map.MapObject
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Drawer
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.CompositeCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.SetToolCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.utils.getUserId
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

internal class DeleteMapServiceGeoObjectCommand(
    private val context: Context,
    private val drawer: Drawer,
    private val mapObject: MapObject
) :
    Command {

    override fun execute() {
        // The map object must carry a user id, or this throws IllegalArgumentException before any
        // request is sent.
        val geoObjectId = requireNotNull(mapObject.getUserId())
        drawer.subscriptions.plusAssign(
            drawer.geoObjectListener.onDeleteGeoObject(geoObjectId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    {
                        // Error path: queued sync commands and stored snapshots for this object
                        // are discarded before the rollback is built.
                        drawer.syncCommands.cancel(mapObject)
                        drawer.snapshots.clear(mapObject)
                        // The synced snapshot is removed while this composite is constructed. If
                        // none exists, requireNotNull throws before any of its three steps
                        // (restore, selection tool, error dialog) can run.
                        drawer.executeCommand(
                            CompositeCommand()
                                .add(
                                    AddMapObjectFromSnapshotCommand(
                                        context,
                                        drawer,
                                        geoObjectId,
                                        requireNotNull(drawer.syncedSnapshot.remove(mapObject))
                                    )
                                )
                                .add(
                                    SetToolCommand(
                                        drawer,
                                        drawer.toolFactory.selectionTool
                                    )
                                )
                                .add(ShowWsdkErrorDialog(context, drawer))
                        )
                    },
                    {
                        // Success path: the value emitted by the listener is taken out of
                        // mapObjectIds, and the synced snapshot for this object is dropped.
                        drawer.mapObjectIds.remove(it)
                        drawer.syncedSnapshot.remove(mapObject)
                        // The first entry of this object's sync queue is polled before the next
                        // sync command for the same object is started.
                        drawer.syncCommands.pollFirst(mapObject)
                        drawer.executeNextSyncCommand(mapObject)
                    })
        )
    }
}
