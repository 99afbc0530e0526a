/*
 * Relays pin events one-way over the sandbox channel on topics built from the pin id. Tap and drag
 * send the point JSON as their payload.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel
import org.json.JSONObject

class MapServicePinListenerImpl(
    private val sandboxChannelBundle: SandboxChannel.ListenersBundle
) : MapServicePinListener {

    override fun onTap(pinId: String, tapPoint: JSONObject) {
        sandboxChannelBundle.sandboxChannel.triggerOut("map:pin:$pinId:tap", tapPoint)
    }

    override fun onDrag(pinId: String, changePoint: JSONObject) {
        sandboxChannelBundle.sandboxChannel.triggerOut("map:pin:$pinId:drag", changePoint)
    }

    override fun onDragStart(pinId: String) {
        // Drag start and end send only the topic, with no payload.
        sandboxChannelBundle.sandboxChannel.triggerOut("map:pin:$pinId:drag:start")
    }

    override fun onDragEnd(pinId: String) {
        sandboxChannelBundle.sandboxChannel.triggerOut("map:pin:$pinId:drag:end")
    }
}
