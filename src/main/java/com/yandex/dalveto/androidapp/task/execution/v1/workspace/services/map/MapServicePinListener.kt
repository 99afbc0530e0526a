/*
 * Callbacks for user interaction with a map pin, identified by its id: tap and drag.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map

import org.json.JSONObject

interface MapServicePinListener {
    fun onTap(pinId: String, tapPoint: JSONObject)
    fun onDrag(pinId: String, changePoint: JSONObject)
    fun onDragStart(pinId: String)
    fun onDragEnd(pinId: String)
}
