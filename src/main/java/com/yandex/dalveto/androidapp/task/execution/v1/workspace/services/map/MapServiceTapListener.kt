/*
 * Callbacks for taps and long taps on the map, each given the tapped point.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map

import org.json.JSONObject

interface MapServiceTapListener {
    fun onMapTap(tapPoint: JSONObject)
    fun onMapLongTap(tapPoint: JSONObject)
}
