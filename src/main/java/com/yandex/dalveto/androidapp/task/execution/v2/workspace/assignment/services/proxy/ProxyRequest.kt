/*
 * Wraps a sandbox request and reads proxy-call fields from its JSON payload; each field is parsed
 * once, on first access.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.proxy

import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxRequest
import org.json.JSONObject

internal class ProxyRequest(private val sandboxRequest: SandboxRequest) {
    /**
     * A payload that is not a JSON object, such as an array, becomes an empty object, so every
     * field falls back to its default: an empty string, or "GET" for method.
     */
    val data: JSONObject by lazy {
        when (val data = sandboxRequest.data) {
            is JSONObject -> data
            else -> JSONObject()
        }
    }

    val url: String by lazy { data.optString("url") }
    val path: String by lazy { data.optString("path") }
    val method: String by lazy { data.optString("method", "GET") }
    val type: String by lazy { data.optString("type") }
    val body: JSONObject by lazy { data.optJSONObject("data") ?: JSONObject() }
    val bodyString: String by lazy { data.optString("data") }

    val id: String get() = sandboxRequest.id
}
