/*
 * Holds a request whose id the reply echoes back as requestId and whose subject picks the request
 * handlers that receive it.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox

import com.yandex.dalveto.androidapp.utils.jsonObjectOf

import org.json.JSONException
import org.json.JSONObject

data class SandboxRequest(
    val id: String,
    val subject: EventType,
    override val data: Any?
) : SandboxEvent {

    /**
     * The eventType field is always the request type's name, the value receiveMessage checks
     * before reparsing an object as a request.
     */
    override fun toJson(): JSONObject {
        return jsonObjectOf(
            SandboxEvent.KEY_ID to id,
            SandboxEvent.KEY_SUBJECT to subject.name,
            SandboxEvent.KEY_DALVETO_EVENT to true,
            SandboxEvent.KEY_EVENT_TYPE to EventType.Request().name,
            SandboxEvent.KEY_DATA to JSONObject.wrap(data)
        )
    }

    companion object {
        /**
         * A missing id or subject throws JSONException, while a missing data field gives null.
         */
        @Throws(JSONException::class)
        fun fromJson(json: JSONObject): SandboxRequest {
            return SandboxRequest(
                json.getString(SandboxEvent.KEY_ID),
                EventType.from(json.getString(SandboxEvent.KEY_SUBJECT)),
                json.opt(SandboxEvent.KEY_DATA)
            )
        }
    }
}
