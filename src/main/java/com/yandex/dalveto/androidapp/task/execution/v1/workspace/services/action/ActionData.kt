package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.action

import org.json.JSONObject

/**
 * Parameters for action components
 */
internal data class ActionData(val name: String, val payload: String?) {

    /**
     * Transforms payload field into JSONObject
     *
     * @throws NullPointerException if payload field is null
     * @throws JSONException if JSONObject initialization fails
     */
    fun jsonObjectPayload(): JSONObject {
        // A null payload throws instead of yielding an empty object, so a missing payload is never
        // mistaken for an empty one.
        return if (payload != null) JSONObject(payload) else throw NullPointerException("Payload for action $name is null")
    }

}
