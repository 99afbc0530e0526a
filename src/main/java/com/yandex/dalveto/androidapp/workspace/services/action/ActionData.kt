/*
 * Holds a named action with an optional raw string payload and parses that payload as JSON on
 * request.
 */
package com.yandex.dalveto.androidapp.workspace.services.action

import org.json.JSONException
import org.json.JSONObject

data class ActionData(val name: String, val payload: String?) {

    @Throws(JSONException::class)
    fun jsonObjectPayload(): JSONObject {
        // A null payload throws NullPointerException naming the action; malformed text makes the
        // JSONObject constructor throw JSONException.
        return JSONObject(payload ?: throw NullPointerException("Payload for action $name is null"))
    }
}
