/*
 * Sends map taps and long taps out over the sandbox channel, with the tap point as the payload.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel
import org.json.JSONObject

class MapServiceTapListenerImpl(
    private val mapIdHolder: MapIdHolder,
    private val sandboxChannelBundle: SandboxChannel.ListenersBundle
) : MapServiceTapListener {

    override fun onMapTap(tapPoint: JSONObject) {
        // The map id is read from the shared holder on every call, so topics follow later id
        // changes.
        sandboxChannelBundle.sandboxChannel.triggerOut("map:${mapIdHolder.id}:tap", tapPoint)
    }

    override fun onMapLongTap(tapPoint: JSONObject) {
        sandboxChannelBundle.sandboxChannel.triggerOut("map:${mapIdHolder.id}:longtap", tapPoint)
    }
}
