/*
 * Sends one map object's geometry and style to the geo-object listener as GeoJSON, then either
 * records it as synced or rolls it back. The snapshot is taken when the command is built. execute
 * turns it into JSON, passes it to the listener's update call and handles the answer on the main
 * thread. On success the snapshot becomes the object's synced state and the object's sync queue
 * moves on. On failure the queue and snapshots are dropped and the object is rebuilt from its last
 * synced snapshot.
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
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.utils.MapobjectsKt.getUserId
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class UpdateMapServiceGeoObjectCommand(
        private val context: Context,
        private val drawer: Drawer,
        private val mapObject: MapObject
) : Command {
    /**
     * Taken at construction, so any edit made to the object after this point but before execute
     * runs is not part of this update.
     */
    private val snapshot = Snapshot.createFrom(mapObject)

    override fun execute() {
        // Throws if the object carries no user id; the listener needs that id to know which geo
        // object to update.
        val id = requireNotNull(getUserId(mapObject))

        val subscriptions = drawer.subscriptions

        val e = Single
                .fromCallable { snapshot.writeTo(JSONUtils.ObjectBuilder()).build() }
                .flatMap { geoJson -> drawer.geoObjectListener.onUpdateGeoObject(id, geoJson) }
                .observeOn(AndroidSchedulers.mainThread())
        subscriptions += e.subscribeBy(
                onError = {
                    drawer.syncCommands.cancel(mapObject)
                    drawer.snapshots.clear(mapObject)
                    CompositeCommand()
                            .add(
                                    BranchCommand(
                                            onTrue = RemoveCommand(context, drawer, shouldConfirm = { false }),
                                            onFalse = RemoveCommand(context, drawer, { mapObject }, { false }),
                                            predicate = { drawer.selection.find() == mapObject }
                                    )
                            )
                            .add(AddMapObjectFromSnapshotCommand(
                                    context, drawer,
                                    id,
                                    requireNotNull(drawer.syncedSnapshot.remove(mapObject))
                            ))
                            .add(SetToolCommand(drawer, drawer.toolFactory.selectionTool))
                            .add(ShowWsdkErrorDialog(context, drawer))
                            .also(drawer::executeCommand)
                },
                onSuccess = {
                    drawer.syncedSnapshot.put(mapObject, snapshot)
                    drawer.syncCommands.pollFirst(mapObject)

                    drawer.executeNextSyncCommand(mapObject)
                })
    }
}
