/*
 * Relays HTTP requests from the assignment sandbox to the backend's api/proxy endpoint and sends
 * each result back over the sandbox channel. Once attached, the plugin turns every proxy event
 * into a ProxyRequest and builds an OkHttp Request from it. The requests processor runs that
 * request, and the raw body string or a serialized error is returned as a response keyed by the
 * request id. Target URLs are the backend base URL plus "api/proxy", the caller's path and an
 * assignmentId query parameter.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.proxy

import com.uber.autodispose.AutoDispose

import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

import com.yandex.dalveto.androidapp.AppEnv
import com.yandex.dalveto.androidapp.network.APIRequest
import com.yandex.dalveto.androidapp.network.DalvetoApiRequestsProcessor
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentVariables
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.ServicePlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.EventType
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxResponse
import com.yandex.dalveto.androidapp.utils.jsonObjectOf

import com.yandex.dalveto.androidapp.errors.exceptions.network.DalvetoHttpException

import okhttp3.internal.http.HttpMethod

import org.json.JSONObject

import io.reactivex.Single
import reporting.ErrorReporter
import io.reactivex.android.schedulers.AndroidSchedulers

class ProxyServicePlugin(
    private val appEnv: AppEnv,
    private val assignmentVariables: AssignmentVariables,
    private val requestsProcessor: DalvetoApiRequestsProcessor,
    private val sandboxChannel: SandboxChannel
) : ServicePlugin() {

    /**
     * Returns the response body unchanged, so the sandbox receives the raw text.
     */
    private val parser: APIRequest.Parser<String> = APIRequest.Parser { it }

    override fun willAttach() {
        super.willAttach()
        // AutoDispose ties the subscription to the plugin's lifecycle. Errors are turned into
        // failure responses inside flatMapSingle, so one failed request does not end the stream.
        // Requests run concurrently, so responses can arrive out of order and are matched by id.
        sandboxChannel.requests(EventType.Proxy())
            .map<ProxyRequest> { ProxyRequest(it) }
            .flatMapSingle { request ->
                proxyRequest(request)
                    .map { SandboxResponse.success(request.id, it) }
                    .onErrorReturn { SandboxResponse.failure(request.id, serialize(it)) }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe { sandboxChannel.sendResponse(it) }
    }

    private fun proxyRequest(request: ProxyRequest): Single<String> {

        // fromCallable turns exceptions thrown while building, such as a rejected path, into
        // Single errors that become failure responses.
        return Single.fromCallable { buildHttpRequest(request) }
            .flatMap { requestsProcessor.process(it, parser) }
    }

    private fun buildHttpRequest(request: ProxyRequest): Request {

        val urlBuilder = getRequestUrlBuilder(request)

        val method = getRequestMethod(request)

        // Methods that permit a body send the body string as JSON. For GET and HEAD, the body
        // object is flattened into query parameters instead.
        return if (HttpMethod.permitsRequestBody(method)) {

            val body = getRequestBody(request)

            buildHttpRequest(urlBuilder, method, body = body)

        } else {

            val queryParams = getRequestQueryParameters(request)

            buildHttpRequest(urlBuilder, method, queryParams)
        }
    }

    private fun getRequestBody(request: ProxyRequest): RequestBody? {
        val bodyString = request.bodyString
        // An empty body string sends no body, or an empty one where the method requires a body.
        if (bodyString.isEmpty()) {
            // Request.Builder.method rejects a null body for methods that require one, hence the
            // empty byte array.
            return if (HttpMethod.requiresRequestBody(getRequestMethod(request))) ByteArray(0).toRequestBody() else null
        }
        return bodyString.toRequestBody(APIRequest.MediaTypes.APPLICATION_JSON_UTF8)
    }

    private fun getRequestMethod(request: ProxyRequest): String {
        val type = request.type
        // A non-empty type takes precedence over method.
        return if (type.isNotEmpty()) type else request.method
    }

    private fun getRequestQueryParameters(request: ProxyRequest): Map<String, List<String>> {
        val params = LinkedHashMap<String, List<String>>()
        val body: JSONObject = request.body
        for (key in body.keys()) {
            // Each key gets exactly one value from optString. For example, {"a":1,"b":"x"} becomes
            // ?a=1&b=x, in the order keys() yields them.
            params[key] = listOf(body.optString(key))
        }
        return params
    }

    private fun buildHttpRequest(
        urlBulder: HttpUrl.Builder,
        method: String,
        params: Map<String, List<String>> = emptyMap(),
        body: RequestBody? = null
    ): Request {

        return Request.Builder()
            .url(urlBulder.addQueryParameters(params).build())
            .method(method, body)
            .build()
    }

    private fun getRequestUrlBuilder(request: ProxyRequest): HttpUrl.Builder {

        // A relative path is preferred. A full url is still accepted, but each use is reported.
        val path = request.path
        if (path.isNotBlank()) {
            return getRequestUrlBuilder(path)
        }

        val url = request.url
        if (url.isNotBlank()) {
            trackDeprecatedProxyUsage()
            return getRequestUrlBuilder(url.toHttpUrl())
        }

        throw IllegalArgumentException("url or path are required on proxy-request")
    }

    private fun getRequestUrlBuilder(url: HttpUrl): HttpUrl.Builder {

        // Requires at least one segment after /api/proxy, so "/api/proxy" alone (two segments) is
        // rejected while "/api/proxy/a" passes.
        if (url.pathSize <= 2 || !url.encodedPath.startsWith("/api/proxy")) {
            throw IllegalArgumentException("proxy-requests allowed only for /api/proxy path")
        }

        // Keeps only the segments after "api/proxy"
        val path = url.pathSegments.drop(2).joinToString("/")

        val params = url.queryParameterNames.associateWith { url.queryParameterValues(it) as List<String> }

        return getRequestUrlBuilder(path, params)
    }

    private fun getRequestUrlBuilder(
        path: String,
        queryParams: Map<String, List<String>> = emptyMap()
    ): HttpUrl.Builder {
        // Rejects any ".." segment, split on either slash, for example "a/../b" or "a\..\b".
        if (path.split('/', '\\').any { it == ".." }) {
            throw IllegalArgumentException("proxy-requests allowed only for /api/proxy path")
        }
        val assignment = assignmentVariables.assignment
        // setQueryParameter replaces any assignmentId passed in queryParams with the current
        // assignment's id.
        return appEnv.backendUrl.toHttpUrl()
            .newBuilder()
            .addPathSegments("api/proxy")
            .addPathSegments(path)
            .addQueryParameters(queryParams)
            .setQueryParameter("assignmentId", assignment.id)
    }

    private fun trackDeprecatedProxyUsage() {

        // Identifies which requester and project still use full-URL proxying.
        val tec = assignmentVariables.pool.lightweightTec

        ErrorReporter.report(
            "proxy_by_url_usage",
            mapOf(
                "requester_id" to tec.requesterInfo.id,
                "project_id" to tec.projectId,
                "project_name" to tec.title
            )
        )
    }

    /**
     * Builds the failure payload, with the code and message taken from the extension properties
     * below.
     */
    private fun serialize(error: Throwable) =

        jsonObjectOf(
            "success" to false,
            "code" to error.statusCode,
            "message" to error.response
        )
}

/**
 * Adds one query entry per value, keeping map and list order, and returns the same builder for
 * chaining.
 */
private fun HttpUrl.Builder.addQueryParameters(parameters: Map<String, List<String>>): HttpUrl.Builder {

    for ((param, values) in parameters) {
        for (value in values) {
            addQueryParameter(param, value)
        }
    }

    return this
}

/**
 * Gives the HTTP response body for backend errors and the exception message otherwise, which may
 * be null.
 */
private val Throwable.response: String?
    get() = if (this is DalvetoHttpException) responseBody else message

/**
 * Errors that are not DalvetoHttpException are reported as 400, with their message as the response.
 */
private val Throwable.statusCode: Int
    get() = if (this is DalvetoHttpException) statusCode else 400
