/*
 * Builds OkHttp requests for the backend and pairs each one with a parser that turns the response
 * body into a typed value. A Builder collects the URL path, query parameters, headers, method,
 * body and an optional authorization control. build() turns these into an OkHttp Request and wraps
 * it with an injected RequestContext. runRx() then passes the request and parser to that context's
 * processor.
 */
package com.yandex.dalveto.androidapp.network

import android.content.Context
import androidx.annotation.NonNull
import auth.AuthorizationControl
import authorization.withAuthorization
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.Headers.Companion.headersOf
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.http.HttpMethod
import com.yandex.dalveto.androidapp.DalvetoApplication
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import io.reactivex.Single
import java.io.File
import java.text.ParseException

class APIRequest<out T> private constructor(
    private val ctx: Companion.RequestContext,
    private val request: Request,
    private val parser: Parser<T>
) {

    /**
     * Converts a response body string into T, and may throw JSONException or ParseException when
     * the input is malformed.
     */
    fun interface Parser<out T> {
        @Throws(JSONException::class, ParseException::class)
        fun parse(@NonNull str: String): T
    }

    /**
     * Delegates to the injected processor, giving it both the built request and this parser.
     */
    fun runRx(): Single<@UnsafeVariance T> {
        return ctx.apiRequestsProcessor.process(request, parser)
    }

    class Builder<T>(url: String) {

        /**
         * A new injected context is created for each builder; it is carried into the built request
         * and supplies the processor that runRx() uses.
         */
        private val ctx = Companion.RequestContext.instance()
        private val okhttpRequest = Request.Builder()
        private val headers = Headers.Builder()
        private val httpUrl = url.toHttpUrl().newBuilder()
        private var authorizationControl: AuthorizationControl? = null
        private var requestBody: RequestBody? = null
        private var method = Method.GET

        constructor() : this(DalvetoApplication.getInjectManager().mainComponent.appEnv.backendUrl)

        private fun emptyIfNullAndRequired(method: Method, requestBody: RequestBody?): RequestBody? {
            return requestBody?.let { requestBody } ?: emptyIfRequired(method)
        }

        /**
         * OkHttp rejects a null body for methods such as POST, PUT and PATCH, so these get a
         * zero-length JSON body. For example, a POST with no withData sends an empty body, while a
         * GET keeps null.
         */
        private fun emptyIfRequired(method: Method): RequestBody? {
            return if (HttpMethod.requiresRequestBody(method.name)) {
                ByteArray(0).toRequestBody(MediaTypes.APPLICATION_JSON_UTF8, 0, 0)
            } else null
        }

        /**
         * Wraps a single name and value as Headers; headersOf throws IllegalArgumentException if
         * either contains characters OkHttp does not allow.
         */
        private fun headerAllowedAscii(header: String, value: String): Headers {
            return headersOf(header, value)
        }

        private fun withJSONString(jsonStr: String): Builder<T> {
            this.requestBody = jsonStr.toRequestBody(MediaTypes.APPLICATION_JSON_UTF8)
            return this
        }

        fun build(parser: Parser<T>): APIRequest<T> {
            // headers() replaces the builder's whole header set, so authorization is applied only
            // after it, and its changes to the builder are not overwritten.
            val result = okhttpRequest
            val requestWithUrl = result
                    .url(httpUrl.build())
                    .method(method.name, emptyIfNullAndRequired(method, requestBody))
                    .headers(headers.build())

            val requestWithAuth = authorizationControl?.let {
                withAuthorization(requestWithUrl, it)
            } ?: requestWithUrl

            return APIRequest(ctx, requestWithAuth.build(), parser)
        }

        fun withAuthorizationControl(authorizationControl: AuthorizationControl): Builder<T> {
            this.authorizationControl = authorizationControl
            return this
        }

        fun withData(data: JSONObject): Builder<T> {
            return withJSONString(data.toString())
        }

        fun withData(data: JSONArray): Builder<T> {
            return withJSONString(data.toString())
        }

        fun withData(contentType: MediaType?, data: ByteArray): Builder<T> {
            this.requestBody = data.toRequestBody(contentType, 0, data.size)
            return this
        }

        fun withData(contentType: MediaType?, file: File): Builder<T> {
            this.requestBody = file.asRequestBody(contentType)
            return this
        }

        /**
         * Adds rather than replaces, so repeating a name gives that header several values.
         */
        fun withHeader(header: String, value: String): Builder<T> {
            headers.addAll(headerAllowedAscii(header, value))
            return this
        }

        fun withGetParam(name: String, value: String): Builder<T> {
            httpUrl.addQueryParameter(name, value)
            return this
        }

        fun withGetParam(name: String, value: Boolean): Builder<T> {
            return withGetParam(name, value.toString())
        }

        fun withGetParam(name: String, value: Long): Builder<T> {
            return withGetParam(name, value.toString())
        }

        fun withMethod(method: Method): Builder<T> {
            this.method = method
            return this
        }

        /**
         * Leading and trailing slashes are trimmed and the rest is split on slashes, so
         * "/v1/users/" appends the segments v1 and users to the base path.
         */
        fun withPath(path: String): Builder<T> {
            httpUrl.addPathSegments(path.trim('/'))
            return this
        }
    }

    companion object {
        /**
         * The init block asks the main component to inject the lateinit fields; instance() builds
         * a new context on every call.
         */
        internal class RequestContext private constructor() {
            init {
                DalvetoApplication.getInjectManager().mainComponent.inject(this)
            }

            lateinit var context: Context

            lateinit var apiRequestsProcessor: DalvetoApiRequestsProcessor

            companion object {
                fun instance(): RequestContext {
                    return RequestContext()
                }
            }
        }
    }

    /**
     * Each name is passed verbatim as the HTTP method string, so the names must stay uppercase
     * standard verbs.
     */
    enum class Method {
        GET,
        POST,
        PUT,
        DELETE,
        HEAD,
        OPTIONS,
        TRACE,
        PATCH
    }

    object MediaTypes {
        @JvmField
        val APPLICATION_JSON_UTF8: MediaType = "application/json;charset=UTF-8".toMediaType()

        @JvmField
        val APPLICATION_OCTET_STREAM: MediaType = "application/octet-stream".toMediaType()
    }
}
