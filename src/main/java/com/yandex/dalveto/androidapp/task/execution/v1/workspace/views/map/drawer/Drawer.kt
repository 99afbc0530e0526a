/*
 * Contract for a map drawing surface that tools and commands act on. It holds the active tool,
 * selection, color and floor, and queues snapshots and sync commands. It also carries event
 * tracking and keyed dialogs, and gives the map object collection for a floor. Only the shape is
 * declared here.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer

import android.app.Dialog
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map.MapServiceGeoObjectListener
import io.reactivex.disposables.CompositeDisposable

interface Drawer {

    var tool: Tool

    val toolFactory: ToolFactory

    val selection: Selection

    val snapshots: MapObjectDequeue<Snapshot>

    /**
     * Pairs map objects with a Snapshot each, keyed by object identity as MapObject defines it.
     */
    val syncedSnapshot: MutableMap<MapObject, Snapshot>

    val syncCommands: SyncCommandsDequeue

    val subscriptions: CompositeDisposable

    var geoObjectListener: MapServiceGeoObjectListener

    val tracker: DrawerTracker

    var currentFloorId: String?

    fun addOnMapObjectTapListener(listener: MapObjectTapListener)

    fun removeOnMapObjectTapListener(listener: MapObjectTapListener)

    fun executeCommand(command: Command)

    fun executeNextSyncCommand(mapObject: MapObject)

    fun postDelayed(delay: Long, action: () -> Unit)

    /**
     * The floor id is nullable, so callers may ask for objects without naming a floor.
     */
    fun mapObjects(floorId: String?): MapObjectCollection

    val dialogs: MutableMap<String, Dialog>

    var color: Int

    val mapObjectIds: MutableSet<String>

}
