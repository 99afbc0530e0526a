/*
 * Wraps a sandbox request and reads two opt-out flags from its payload, each worked out once on
 * first access.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.device

import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxRequest
import org.json.JSONObject

class DeviceEnvironmentsRequest(
    private val sandboxRequest: SandboxRequest
) {
    val id: String
        get() = sandboxRequest.id

    /**
     * A payload that is not a JSON object, such as an array or null, becomes an empty object, so
     * both flags below fall back to true.
     */
    val data: JSONObject by lazy {
        val dataObject = sandboxRequest.data
        if (dataObject is JSONObject) {
            dataObject
        } else {
            JSONObject()
        }
    }

    val isAddDeviceEnvironment: Boolean by lazy {
        data.optBoolean("includingDeviceEnv", true)
    }

    val isAddHardwareEnvironment: Boolean by lazy {
        data.optBoolean("includingDeviceHardwareEnv", true)
    }
}
