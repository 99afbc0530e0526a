/*
 * Holds the device details returned to the sandbox, built through a builder in which any field
 * left unset stays at its default.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.client

data class ClientInfo(
    val deviceModel: String,
    val deviceId: String?,
    val appUuid: String?,
) {

    @SuppressWarnings("CheckResult")
    internal class Builder {
        /**
         * Unset fields default to an empty model and to a null id and uuid.
         */
        private var deviceModel: String = ""
        private var deviceId: String? = null
        private var appUuid: String? = null

        fun deviceModel(value: String) = apply { deviceModel = value }

        fun deviceId(value: String) = apply { deviceId = value }

        fun appUuid(value: String) = apply { appUuid = value }

        fun build() = ClientInfo(
            deviceModel = deviceModel,
            deviceId = deviceId,
            appUuid = appUuid,
        )
    }
}
