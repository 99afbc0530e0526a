/*
 * Sends a map object's snapshot to the drawer's geo-object listener and waits for an id.
 * Serialization and the listener call run inside an Rx Single. The result is handled on the main
 * thread, where the id is checked against drawer.mapObjectIds. On success, the object gets the id
 * and is recorded as synced, and the drawer's sync queue for that object moves on. Any failure in
 * the chain cancels the object's queued sync commands and removes the object.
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
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.utils.setUserId
import com.yandex.dalveto.androidapp.utils.JSONUtils
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * - creates geo object on map service
 * - and marks the map object as synced (if successfully created), otherwise removes it
 */
class CreateMapServiceGeoObjectCommand(
    private val context: Context,
    private val drawer: Drawer,
    private val mapObject: MapObject
) : Command {

    /**
     * The snapshot is taken when the command is built, not when execute runs, so any later edits
     * to the object are not sent.
     */
    private val snapshot = Snapshot.createFrom(mapObject)

    override fun execute() {
        // The subscription is kept in drawer.subscriptions, so its life is tied to that container.
        drawer.subscriptions += Single
            .fromCallable { snapshot.writeTo(JSONUtils.ObjectBuilder()).build() }
            .flatMap { drawer.geoObjectListener.onCreateGeoObject(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                // This runs after observeOn, so mapObjectIds is only touched on the main thread.
                // When add returns false, the id counts as a duplicate, and the resulting error
                // goes to the same handler as a network failure.
                if (drawer.mapObjectIds.add(it)) Single.just(it)
                else Single.error(IllegalStateException("Geo object with id = $it already added"))
            }
            .subscribeBy({
                // Pending sync commands for this object are cancelled before the removal, so none
                // of them runs on an object that is gone.
                drawer.syncCommands.cancel(mapObject)
                // The BranchCommand uses the plain RemoveCommand when this object is the one found
                // in the selection, and otherwise the RemoveCommand given this object directly.
                // After that, the tool resets to selection and the error dialog is shown.
                drawer.executeCommand(CompositeCommand()
                    .add(BranchCommand(
                        RemoveCommand(context, drawer) { false },
                        RemoveCommand(context, drawer, { mapObject }, { false }),
                        { drawer.selection.find() == mapObject }
                    ))
                    .add(SetToolCommand(drawer, drawer.toolFactory.selectionTool))
                    .add(ShowWsdkErrorDialog(context, drawer))
                )
            }) { id: String ->
                mapObject.setUserId(id)
                // The snapshot stored here is the one that was sent, not a fresh capture of the
                // object.
                drawer.syncedSnapshot[mapObject] = snapshot
                // pollFirst is called before executeNextSyncCommand, so the first queued entry for
                // this object is taken off before the next one runs.
                drawer.syncCommands.pollFirst(mapObject)
                drawer.executeNextSyncCommand(mapObject)
            }
    }
}
