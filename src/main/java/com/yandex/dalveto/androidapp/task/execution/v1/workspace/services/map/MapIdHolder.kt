/*
 * Holds the map id that the map listeners share.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel

class MapIdHolder(private val sandboxChannelBundle: SandboxChannel.ListenersBundle) {
    var id: String? = null
        set(value) {
            // Runs before the field is assigned, so off() gets the outgoing id, which may be null.
            sandboxChannelBundle.off(id)
            field = value
        }
}
