/*
 * Handles a sandbox request to add a geo object. It reads the data object and its id, registers
 * update and remove channels for that id, then adds the object to the map service view and passes
 * the result to handle. The getJSONObject and getString calls throw JSONException when data or id
 * is missing or has the wrong type. In that case nothing is registered, and the exception is
 * passed to fail.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.MapServiceView
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel
import org.json.JSONException
import org.json.JSONObject

class OnGeoObjectAddRequestListener(
    private val view: MapServiceView,
    private val sandboxChannelBundle: SandboxChannel.ListenersBundle
) : SandboxChannel.RequestListener() {

    override fun onRequest(request: JSONObject) {
        try {
            val geoObjectData = request.getJSONObject("data")

            val geoObjectId = geoObjectData.getString("id")

            // Both channels use the geo object id as their bundle key, and a request on either one
            // only calls fail().
            sandboxChannelBundle.onRequest(
                geoObjectId,
                "map:geo-object:$geoObjectId:update",
                FailRequestListener()
            )
            sandboxChannelBundle.onRequest(
                geoObjectId,
                "map:geo-object:$geoObjectId:remove",
                FailRequestListener()
            )

            handle(view.addGeoObjectToMapServiceView(geoObjectId, geoObjectData))
        } catch (e: JSONException) {
            fail(e)
        }
    }

    private inner class FailRequestListener : SandboxChannel.RequestListener() {
        override fun onRequest(request: JSONObject) {
            fail()
        }
    }
}
