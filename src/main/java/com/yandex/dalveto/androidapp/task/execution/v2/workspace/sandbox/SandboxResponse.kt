/*
 * Models a reply to a sandbox request (a success flag, the id of the request it answers and any
 * payload) and converts it to and from JSON, marked as a response event.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox

import com.yandex.dalveto.androidapp.utils.jsonObjectOf
import org.json.JSONException
import org.json.JSONObject

data class SandboxResponse(val isSuccess: Boolean,
                           val requestId: String,
                           override val data: Any?) : SandboxEvent {


    override fun toJson(): JSONObject {
        // JSONObject.wrap turns maps, collections and primitives into JSON-compatible values.
        return jsonObjectOf(
                "requestId" to requestId,
                "dalvetoEvent" to true,
                "eventType" to EventType.Response().name,
                "success" to isSuccess,
                "data" to JSONObject.wrap(data)
        )
    }

    companion object {
        fun success(requestId: String, data: Any?) = SandboxResponse(isSuccess = true, requestId = requestId, data = data)
        fun failure(requestId: String, data: Any?) = SandboxResponse(isSuccess = false, requestId = requestId, data = data)
        /**
         * A null exception message becomes an empty string, so the payload always carries an error
         * key.
         */
        fun failure(requestId: String, error: Throwable) = failure(requestId, jsonObjectOf("error" to (error.message
                ?: "")))


        /**
         * Throws if success or requestId is missing or mistyped; a missing data key gives null
         * data.
         */
        @Throws(JSONException::class)
        fun fromJson(json: JSONObject): SandboxResponse {
            return SandboxResponse(
                    isSuccess = json.getBoolean("success"),
                    requestId = json.getString("requestId"),
                    data = json.opt("data")
            )
        }
    }
}
