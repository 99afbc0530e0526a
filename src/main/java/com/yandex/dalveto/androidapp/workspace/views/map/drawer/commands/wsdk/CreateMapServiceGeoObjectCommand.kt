/*
 * Sends a map object's captured state to the map service and links the object to the id that comes
 * back. The snapshot is turned into JSON and passed to the drawer's geo-object listener, and the
 * returned id is checked against the drawer's id set on the main thread. On success the object's
 * sync queue moves on to its next command. On failure the queue is cancelled, and a composite
 * command removes the object, returns to the selection tool and shows an error dialog.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.wsdk

import android.content.Context
import com.yandex.mapkit.map.MapObject
import com.yandex.dalveto.androidapp.utils.JSONUtils
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Drawer
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Snapshot
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.BranchCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.CompositeCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.RemoveCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.SetToolCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.utils.MapobjectsKt.setUserId
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

class CreateMapServiceGeoObjectCommand(
        val context: Context,
        val drawer: Drawer,
        val mapObject: MapObject
) : Command {

    /**
     * Captured when the command is built, so the state sent is the object's state at that moment,
     * not its state at execute.
     */
    private val snapshot: Snapshot = Snapshot.createFrom(mapObject)

    override fun execute() {
        drawer.subscriptions.add(
                Single
                        .fromCallable {
                            // fromCallable delays serialization until subscription, and any
                            // exception thrown here goes to onError.
                            snapshot.writeTo(JSONUtils.ObjectBuilder()).build()
                        }
                        .flatMap {
                            // The listener answers with a Single that carries the new id for this
                            // object.
                            drawer.geoObjectListener.onCreateGeoObject(it)
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap {
                            // Runs on the main thread. When add returns false, the id is already
                            // known, and the chain fails into onError.
                            if (drawer.mapObjectIds.add(it)) {
                                // The id goes on to onSuccess, which sets it as the object's user
                                // id, records the snapshot as synced, polls this command from the
                                // queue and runs the next one.
                                Single.just(it)
                            } else {
                                Single.error(IllegalStateException("Geo object with id = $it already added"))
                            }
                        }
                        .subscribeBy(
                                onSuccess = { userGeoobjectId ->
                                    setUserId(mapObject, userGeoobjectId)
                                    drawer.syncedSnapshot[mapObject] = snapshot

                                    drawer.syncCommands.pollFirst(mapObject)
                                    drawer.executeNextSyncCommand(mapObject)
                                },
                                onError = {
                                    drawer.syncCommands.cancel(mapObject)

                                    CompositeCommand()
                                            .add(
                                                    BranchCommand(
                                                            RemoveCommand(context, drawer) { false },
                                                            RemoveCommand(context, drawer, { mapObject }) { false }
                                                    ) {
                                                        // An identity check that tells BranchCommand whether
                                                        // this object is still the current selection, which
                                                        // picks between its two removals.
                                                        drawer.selection.find() === mapObject
                                                    }
                                            )
                                            .add(SetToolCommand(drawer, drawer.toolFactory.selectionTool))
                                            .add(ShowWsdkErrorDialog(context, drawer))
                                            .also { command ->
                                                drawer.executeCommand(command)
                                            }
                                }
                        )
        )
    }
}
