/*
 * Common shape of events sent across the sandbox channel: each carries an untyped data payload,
 * serializes itself to JSON, and shares the field names below for parsing.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox

import org.json.JSONObject

sealed interface SandboxEvent {
    val data: Any?

    fun toJson(): JSONObject

    companion object {
        internal const val KEY_DALVETO_EVENT = "dalvetoEvent"
        internal const val KEY_EVENT_TYPE = "eventType"
        internal const val KEY_DATA = "data"
        internal const val KEY_SUBJECT = "subject"
        internal const val KEY_ID = "id"
        internal const val KEY_REQUEST_ID = "requestId"
        internal const val KEY_SUCCESS = "success"
    }
}
