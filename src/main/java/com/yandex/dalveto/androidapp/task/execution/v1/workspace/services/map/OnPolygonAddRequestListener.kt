/*
 * Adds a polygon to the map on request. It registers two remove channels for the polygon id, then
 * builds a PolygonData from the outer ring, the optional inner rings and the optional style
 * params, and passes it to the view. Rings arrive as JSON arrays of [latitude, longitude] pairs,
 * and each ring is turned into an ordered list of PolygonVertex. The remove listener drops every
 * listener keyed by the polygon id before it asks the view to remove the polygon.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map

import json.JsonFieldReader
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.MapServiceView
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map.polygon.PolygonData
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map.polygon.PolygonParams
import com.yandex.dalveto.androidapp.workspace.services.map.polygon.PolygonVertex
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel
import org.json.JSONArray
import org.json.JSONObject

class OnPolygonAddRequestListener(
    private val mapIdHolder: MapIdHolder,
    private val view: MapServiceView,
    private val sandboxChannelBundle: SandboxChannel.ListenersBundle
) : SandboxChannel.RequestListener() {

     override fun onRequest(request: JSONObject) {
        val polygonData = request.getJSONObject("data")

        val polygonId = polygonData.optString("id")

        val removeListener = object : SandboxChannel.RequestListener() {
            override fun onRequest(message: JSONObject?) {
                sandboxChannelBundle.off(polygonId)
                handle(view.removePolygon(polygonId))
            }
        }

        // One remove channel embeds the map id read from the shared holder when the polygon is
        // added, and the other leaves it out. Both lead to the same listener.
        sandboxChannelBundle.onRequest(
                polygonId,
                "map:" + mapIdHolder.id + ":polygon:" + polygonId + ":remove",
                removeListener
        )

        sandboxChannelBundle.onRequest(
                polygonId,
                "map:polygon:" + polygonId + ":remove",
                removeListener
        )

        handle(
            view.addPolygonToMapServiceView(
                PolygonData(
                    polygonId,
                    parsePolygonVertices(polygonData.optJSONArray("outerRing")),
                    parseInnerPolygons(polygonData.optJSONArray("innerRings")),
                    parsePolygonParams(polygonData.optJSONObject("params"))
                )
            )
        )
    }

    /**
     * Returns null when no params object was sent. Otherwise it reads both colors through
     * JsonFieldReader. A missing or non-numeric strokeWidth, which optDouble reports as NaN,
     * becomes null rather than a width.
     */
    private fun parsePolygonParams(params: JSONObject?) : PolygonParams? {
        return params?.let {
            val fillColor = JsonFieldReader.readString(it, "fillColor")
            val strokeColor = JsonFieldReader.readString(it, "strokeColor")
            val strokeWidth = it.optDouble("strokeWidth").let { width ->
                if (width.isNaN()) null else width
            }

            PolygonParams(
                    fillColor,
                    strokeColor,
                    strokeWidth
            )
        }
    }

    /**
     * Returns null when innerRings is absent, which keeps "no holes" apart from an empty list.
     * Each element is parsed as one ring, and ring order is kept.
     */
    private fun parseInnerPolygons(arr: JSONArray?) : List<List<PolygonVertex>>? {
        if (arr == null) return null

        val container =  mutableListOf<List<PolygonVertex>>()

        for (n in 0 until arr.length()) {

            val inner = arr.optJSONArray(n)

            container.add(parsePolygonVertices(inner))
        }

        return container
    }

    /**
     * Each element is a pair such as [10.5, 20.25], which is read as latitude 10.5 and longitude
     * 20.25. A missing coordinate becomes NaN through optDouble.
     */
    private fun parsePolygonVertices(arr: JSONArray) : List<PolygonVertex> {
        val container = mutableListOf<PolygonVertex>()

        for (n in 0 until arr.length()) {

            val polygonVertex = arr.optJSONArray(n)

            val lat = polygonVertex.optDouble(0)
            val lng = polygonVertex.optDouble(1)

            container.add(
                PolygonVertex(
                    lat,
                    lng
                )
            )
        }

        return container
    }
}
