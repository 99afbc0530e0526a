/*
 * Adds a pin when the sandbox asks for one. It takes the pin id from the request data, registers
 * remove and set-title channels for that pin, and then asks the map service view to add the pin
 * with its position, drag flag and title. Every registration uses the pin id as the bundle key, so
 * the remove listener can drop all of them with one off call.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.MapServiceView
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel
import org.json.JSONObject

class OnPinAddRequestListener(
    private val mapIdHolder: MapIdHolder,
    private val mapServiceView: MapServiceView,
    private val sandboxChannelBundle: SandboxChannel.ListenersBundle
) : SandboxChannel.RequestListener() {

    override fun onRequest(request: JSONObject) {
        val params = request.getJSONObject("data")
        val pinId = params.optString("id")

        // The pin is removed from the view before its listeners are dropped, and only then is the
        // request answered.
        val removeListener = object : SandboxChannel.RequestListener() {

            override fun onRequest(request: JSONObject) {
                mapServiceView.removeMapServicePin(pinId)
                sandboxChannelBundle.off(pinId)
                respond()
            }
        }

        // Removal is accepted on two channels that share one listener: one embeds the map id read
        // from the holder at add time, and the other has no map id.
        sandboxChannelBundle.onRequest(
            pinId, "map:" + mapIdHolder.id + ":pin:" + pinId + ":remove",
            removeListener
        )
        sandboxChannelBundle.onRequest(pinId, "map:pin:" + pinId + ":remove", removeListener)

        val setTitleListener = object : SandboxChannel.RequestListener() {

            override fun onRequest(request: JSONObject) {
                mapServiceView.setTextToPin(request.optString("data"), pinId)
            }
        }
        sandboxChannelBundle.on(pinId, "map:pin:" + pinId + ":set:title", setTitleListener)

        // A missing latitude or longitude comes through optDouble as NaN, and draggable defaults
        // to false.
        handle(
            mapServiceView.addPinToMapServiceView(
                pinId,
                params.optDouble("latitude"),
                params.optDouble("longitude"),
                params.optBoolean("draggable", false),
                params.optString("title"),
                MapServicePinListenerImpl(sandboxChannelBundle)
            )
        )
    }
}
