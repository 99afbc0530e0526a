/*
 * Holds a plain event and converts it to and from JSON; receiveMessage parses each incoming event
 * with this class first to learn its type.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox

import com.yandex.dalveto.androidapp.utils.jsonObjectOf

import org.json.JSONException
import org.json.JSONObject

data class SandboxMessage(
    val isDalvetoEvent: Boolean = true,
    val eventType: EventType,
    override val data: Any?
) : SandboxEvent {

    /**
     * JSONObject.wrap turns maps, collections and arrays in data into JSON values before they are
     * written under the data key.
     */
    override fun toJson(): JSONObject {
        return jsonObjectOf(
            SandboxEvent.KEY_DALVETO_EVENT to isDalvetoEvent,
            SandboxEvent.KEY_EVENT_TYPE to eventType.name,
            SandboxEvent.KEY_DATA to JSONObject.wrap(data)
        )
    }

    companion object {
        /**
         * A missing eventType throws JSONException. A missing dalvetoEvent reads as false, and
         * missing data as null.
         */
        @Throws(JSONException::class)
        fun fromJson(json: JSONObject): SandboxMessage {
            return SandboxMessage(
                json.optBoolean(SandboxEvent.KEY_DALVETO_EVENT, false),
                EventType.from(json.getString(SandboxEvent.KEY_EVENT_TYPE)),
                json.opt(SandboxEvent.KEY_DATA)
            )
        }
    }
}
