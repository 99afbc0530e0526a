/*
 * Shows the map panel when the sandbox sends a show request, and sets up the commands for that
 * map. It reads the map id, position, occupancy, collapsed flag and geo-object permission, and
 * stores the id in the shared MapIdHolder. It then registers hide, expand, collapse, pin-add,
 * polygon-add and geo-object-add channels under that id and shows the view with tap and geo-object
 * listeners. The child listeners built here share the same holder, view and bundle. Later pin and
 * polygon requests read the id set here, and the hide listener clears it.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.MapServiceView
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.Workspace
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SupplementWidget
import org.json.JSONObject
import kotlin.math.max
import kotlin.math.min

class OnShowRequestListener(
    private val mapIdHolder: MapIdHolder,
    private val view: MapServiceView,
    private val workspace: Workspace,
    private val sandboxChannelBundle: SandboxChannel.ListenersBundle
) : SandboxChannel.RequestListener() {

    private fun createCollapseRequestListener() =
        OnCollapseRequestListener(view)

    private fun createExpandRequestListener() =
        OnExpandRequestListener(view)

    private fun createGeoObjectAddRequestListener() =
        OnGeoObjectAddRequestListener(view, sandboxChannelBundle)

    private fun createHideRequestListener() =
        OnHideRequestListener(mapIdHolder, view)

    private fun createPinAddRequestListener() =
        OnPinAddRequestListener(mapIdHolder, view, sandboxChannelBundle)

    private fun createPolygonAddRequestListener() =
            OnPolygonAddRequestListener(mapIdHolder, view, sandboxChannelBundle)

    override fun onRequest(request: JSONObject) {
        val params = request.getJSONObject("data")

        val mapId = params.optString("id")

        val position = parsePosition(params)

        // Occupancy defaults to 50 percent when absent, which becomes 0.5.
        val occupancy = parseOccupancy(params.optInt("occupancy", 50))
        val isCollapsed = params.optBoolean("isCollapsed")

        // Geo objects stay disabled in a read-only workspace, whatever the request says.
        val areGeoObjectsAllowed = params.optBoolean("areGeoObjectsAllowed") && !isReadOnly

        // The id is stored before any registration, so the child listeners find it in the holder
        // when their requests arrive.
        mapIdHolder.id = mapId

        // All six channels use the map id as their bundle key and embed it in the channel name.
        // For id 42 this gives map:42:hide.
        sandboxChannelBundle.onRequest(
            mapId,
            "map:" + mapId + ":hide",
            createHideRequestListener()
        )

        sandboxChannelBundle.onRequest(
            mapId,
            "map:" + mapId + ":expand",
            createExpandRequestListener()
        )

        sandboxChannelBundle.onRequest(
            mapId,
            "map:" + mapId + ":collapse",
            createCollapseRequestListener()
        )

        sandboxChannelBundle.onRequest(
            mapId,
            "map:" + mapId + ":pin:add",
            createPinAddRequestListener()
        )

        sandboxChannelBundle.onRequest(
            mapId,
            "map:" + mapId + ":polygon:add",
            createPolygonAddRequestListener()
        )

        sandboxChannelBundle.onRequest(
            mapId,
            "map:" + mapId + ":geo-object:add",
            createGeoObjectAddRequestListener()
        )

        handle(view.showMapServiceView(
                position,
                occupancy,
                isCollapsed,
                areGeoObjectsAllowed,
                MapServiceTapListenerImpl(mapIdHolder, sandboxChannelBundle),
                MapServiceGeoObjectListenerImpl(mapIdHolder, sandboxChannelBundle)
            )
        )
    }

    /**
     * Clamps the value to MIN_OCCUPANCY_PERCENT..MAX_OCCUPANCY_PERCENT and then scales it to a
     * fraction. For example, 10 gives 0.2, 75 gives 0.75 and 150 gives 1.0.
     */
    private fun parseOccupancy(occupancy: Int) : Double {
        val occupancyInPercent = min(max(occupancy, MIN_OCCUPANCY_PERCENT), MAX_OCCUPANCY_PERCENT)

        return occupancyInPercent.toDouble() / 100
    }

    /**
     * Passes BOTTOM to valueOfSafe as the fallback for a missing or unrecognized position string.
     */
    private fun parsePosition(data: JSONObject) : SupplementWidget.Position {
        return SupplementWidget.Position.valueOfSafe(
                data.optString("position"),
                SupplementWidget.Position.BOTTOM
        )
    }

    /**
     * Read from the workspace's pre-initialized options each time it is accessed, not cached.
     */
    private val isReadOnly: Boolean
        get() = workspace.preInitializedValues.options.isReadOnly

    companion object {

        const val MIN_OCCUPANCY_PERCENT = 20
        const val MAX_OCCUPANCY_PERCENT = 100
    }
}
