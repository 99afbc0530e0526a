/*
 * Fetches a URL through OkHttp and repackages the reply as a WebView WebResourceResponse.
 * intercept builds a request from the header map, runs it synchronously on the calling thread and
 * converts the response, with any failure along that path becoming null.
 */
package com.yandex.dalveto.androidapp.task.execution.common.workspace

import android.webkit.WebResourceResponse
import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.InputStream

class RequestInterceptorDelegate(
    private val httpClient: OkHttpClient
) {

    fun intercept(url: String, headers: Map<String, String>): WebResourceResponse? {
        // Any exception, whether from a malformed URL or header in buildRequest or from the
        // network call, yields null instead of propagating.
        return runCatching {
            httpClient.newCall(buildRequest(url, headers))
                .execute()
                .toWebResourceResponse()
        }.getOrNull()
    }

    private fun buildRequest(url: String, headers: Map<String, String>): Request {
        return Request.Builder()
            .url(url)
            .headers(headers.toHeaders())
            .build()
    }

    companion object {

        private fun Response.toWebResourceResponse(): WebResourceResponse {
            val stream: InputStream? = body?.byteStream()

            var mimeType: String? = null
            var encoding: String? = null

            // Only the MIME type and the first charset are kept: "text/html; charset=UTF-8" gives
            // "text/html" and "UTF-8", and a missing header gives "application/octet-stream" with
            // null encoding. The body stream is handed over open.
            val contentType = header("Content-Type", "application/octet-stream")!!

            contentType.split(";").forEachIndexed { i, s ->
                // первая часть всегда MimeType, остальные потенциально могут содержать encoding, charset и другие параметры
                val part = s.trim()
                if (i == 0) {
                    mimeType = part
                } else {
                    if (encoding == null && part.contains("charset=")) {
                        encoding = part.substringAfter("charset=").trim()
                    }
                }
            }

            return WebResourceResponse(mimeType, encoding, stream)
        }
    }
}
