/*
 * Result of a storage request, tied to it by requestId: Success may carry JSON data, which
 * defaults to null, and Failure carries the thrown error.
 */
package com.yandex.dalveto.androidapp.workspace.services.webview.storage

import org.json.JSONObject

internal sealed class Response {

    abstract val requestId: String

    data class Success(
        override val requestId: String,
        val data: JSONObject? = null,
    ) : Response()

    data class Failure(
        override val requestId: String,
        val throwable: Throwable,
    ) : Response()
}
