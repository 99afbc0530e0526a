/*
 * Request messages for web view storage: Save carries a key and a nullable JSON value, Find
 * carries only a key, and both carry an id.
 */
package com.yandex.dalveto.androidapp.workspace.services.webview.storage

import org.json.JSONObject

internal sealed class Request {

    abstract val id: String

    data class Save(
        override val id: String,
        val key: String,
        val value: JSONObject?,
    ) : Request()

    data class Find(
        override val id: String,
        val key: String,
    ) : Request()
}
