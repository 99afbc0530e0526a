/*
 * Answers an expand request from the sandbox channel by expanding the map service view and passing
 * the result of that call to the inherited handle.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.MapServiceView
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel
import org.json.JSONObject

class OnExpandRequestListener(private val view: MapServiceView) : SandboxChannel.RequestListener() {
    override fun onRequest(request: JSONObject) {
        handle(view.expandMapServiceView())
    }
}
