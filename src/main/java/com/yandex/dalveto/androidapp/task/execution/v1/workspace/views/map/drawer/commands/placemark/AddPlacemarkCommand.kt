/*
 * Builds a placemark from a Snapshot on the map objects of the snapshot's floor, placed at the
 * first geometry element. It gets a PlacemarkView showing the snapshot's text with its banner
 * hidden, a pre-drag geometry baseline, and the given id, which may be null. Two flags then decide
 * whether it joins the drawer's selection and whether drawer.syncedSnapshot maps it to this
 * snapshot.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.placemark

import android.content.Context
import com.yandex.mapkit.map.IconStyle
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Drawer
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Snapshot
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.utils.setUserId
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.utils.setUserPreDragGeometry
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.utils.setView
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.views.PlacemarkView
import android.graphics.PointF

class AddPlacemarkCommand(
    private val context: Context,
    private val drawer: Drawer,
    private val id: String?,
    private val snapshot: Snapshot,
    private val isAddToSelection: Boolean,
    private val isAddSnapshotToSynced: Boolean = false,
) : Command {

    override fun execute() {
        // Any geometry elements after the first are not used.
        val placemarkMapObject = drawer.mapObjects(snapshot.floorId)
            .addPlacemark(snapshot.geometry.first())
            .apply {
                val placemarkView = PlacemarkView(context).apply {
                    setText(snapshot.text.orEmpty())
                    hideTextBanner()
                }
                setView(placemarkView, ICON_STYLE)
                // The pre-drag geometry baseline is taken from geometry at creation.
                setUserPreDragGeometry(geometry)
                setUserId(id)
            }
        if (isAddToSelection) {
            drawer.selection.add(placemarkMapObject)
        }
        if (isAddSnapshotToSynced) {
            drawer.syncedSnapshot[placemarkMapObject] = snapshot
        }
    }

    companion object {
        /**
         * The anchor puts the bottom center of the view on the placemark's point, so the pin's tip
         * marks the location.
         */
        private val ICON_STYLE = IconStyle(PointF(0.5f, 1f), null, null, null, null, null, null)
    }
}
