/*
 * Wraps a failed HTTP response in a RuntimeException that keeps the status code, the request, the
 * raw response body and a message listing all three. The factories build the exception code as an
 * HttpErrorCode, so the trace code equals the HTTP status. When a URL string is passed, it is
 * first turned into a GET Request.
 */
package com.yandex.dalveto.androidapp.errors.exceptions.network

import com.yandex.dalveto.androidapp.errors.exceptions.ExceptionCode
import com.yandex.dalveto.androidapp.errors.exceptions.trace.TraceCodeException
import com.yandex.dalveto.androidapp.utils.JSONUtils
import json.JsonFieldReader
import okhttp3.Request

class DalvetoHttpException private constructor(
    override val exceptionCode: ExceptionCode,
    val statusCode: Int,
    val request: Request,
    val responseBody: String?,
    message: String,
    cause: Throwable?
) : RuntimeException(message, cause), TraceCodeException {

    /**
     * Null when there is no body. Otherwise it reads the request_id field from the JSON form of
     * the body, and it parses again on every access.
     */
    val requestId: String?
        get() = responseBody?.let {
            JSONUtils.toJsonObjectOrEmpty(it)
        }?.let {
            JsonFieldReader.readString(it, "request_id")
        }

    val requestUrl: String
        get() = request.url.toString()

    companion object {
        @JvmStatic
        @JvmOverloads
        fun of(
            statusCode: Int,
            requestUrl: String,
            responseBody: String? = null,
            cause: Throwable? = null
        ): DalvetoHttpException =
            of(statusCode, buildRequest(requestUrl), responseBody, cause)

        @JvmStatic
        @JvmOverloads
        fun of(
            statusCode: Int,
            request: Request,
            responseBody: String? = null,
            cause: Throwable? = null
        ): DalvetoHttpException =
            DalvetoHttpException(
                HttpErrorCode(statusCode),
                statusCode,
                request,
                responseBody,
                buildMessage(statusCode, request, responseBody),
                cause
            )

        @Suppress("DEPRECATION")
        private fun buildRequest(url: String): Request =
            Request.Builder()
                .url(url)
                .build()

        // A null body prints as the literal null, for example res: null.
        private fun buildMessage(statusCode: Int, request: Request, responseBody: String?): String =
            buildString {
                appendLine("HttpRequestFailed:")
                appendLine("http-code: $statusCode,")
                appendLine("req: [${request.method} ${request.url}],")
                append("res: $responseBody")
            }
    }
}
