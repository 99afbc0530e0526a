/*
 * Answers sandbox requests by collapsing the map service view; the request body is ignored and the
 * collapse result goes to handle().
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.MapServiceView
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel
import org.json.JSONObject

class OnCollapseRequestListener(private val view: MapServiceView) : SandboxChannel.RequestListener() {
    override fun onRequest(request: JSONObject) {
        handle(view.collapseMapServiceView())
    }
}
