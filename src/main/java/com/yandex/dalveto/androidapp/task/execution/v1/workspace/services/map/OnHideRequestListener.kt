/*
 * Hides the map on request. It first clears the id in the shared MapIdHolder, which the show
 * listener set, then passes the view's hide result to handle.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.MapServiceView
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel
import org.json.JSONObject

class OnHideRequestListener(
    private val mapIdHolder: MapIdHolder,
    private val mapServiceView: MapServiceView
) : SandboxChannel.RequestListener() {

    override fun onRequest(message: JSONObject) {
        mapIdHolder.id = null
        handle(mapServiceView.hideMapServiceView())
    }
}
