/*
 * Draws a snapshot's geometry as a polyline on the map objects of the snapshot's floor, using the
 * snapshot's color, and tags it with the given id. A one-point geometry is first doubled into two
 * equal vertices. The constructor flags decide whether the new object joins the drawer's selection
 * and whether the snapshot is stored in syncedSnapshot, keyed by the new map object.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.polyline

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Drawer
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Snapshot
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.utils.addPolyline
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.utils.setUserId
import com.yandex.mapkit.geometry.Polyline as Dot
import com.yandex.mapkit.geometry.Point as GeoPoint

class AddPolylineCommand(
    private val drawer: Drawer,
    private val id: String?,
    private val snapshot: Snapshot,
    private val isAddToSelection: Boolean,
    private val isAddSnapshotToSynced: Boolean = false
) : Command {

    companion object {
        /**
         * Used as the vertex count for a single-point snapshot: the geometry [p] becomes [p, p].
         */
        const val POLYLINE_MINIMUM_REQUIRED_POINTS = 2
    }

    override fun execute() {
        val geoPoints: List<GeoPoint>
        // singleOrNull gives the point only when the geometry has exactly one element, so empty
        // and multi-point geometries go to the else branch unchanged.
        val point = snapshot.geometry.singleOrNull()
        if (point != null) {
            // A single point is drawn as a line with two equal vertices.
            val points = ArrayList<GeoPoint>(POLYLINE_MINIMUM_REQUIRED_POINTS)
            for (i in 0 until POLYLINE_MINIMUM_REQUIRED_POINTS) {
                points.add(point)
            }
            geoPoints = points
        } else {
            geoPoints = snapshot.geometry
        }
        // snapshot.requireColor is passed twice, so both color arguments of addPolyline get the
        // same value.
        val dotMapObject = drawer.mapObjects(snapshot.floorId)
            .addPolyline(Dot(geoPoints), 3f, snapshot.requireColor, 0f, snapshot.requireColor, 2f)
        dotMapObject.setUserId(id)
        if (isAddToSelection) {
            drawer.selection.add(dotMapObject)
        }
        // The default is false, so only callers that pass true, such as
        // AddMapObjectFromSnapshotCommand, record the snapshot here.
        if (isAddSnapshotToSynced) {
            drawer.syncedSnapshot[dotMapObject] = snapshot
        }
    }
}
