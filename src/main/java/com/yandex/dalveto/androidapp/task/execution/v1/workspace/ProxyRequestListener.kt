/*
 * Relays HTTP requests that arrive from the sandbox channel to the backend's api/proxy endpoint
 * and sends each result back under the request's id. onRequest takes the inner "data" object.
 * buildRequest turns it into an OkHttp Request on the io scheduler, with the method from
 * resolveMethod, the URL from resolveUrlWithBaseParams, and the payload sent as a body or as query
 * parameters. doRequest then hands the request to the API processor with a parser that returns the
 * raw string. Failures become a JSON object holding success false, a status code and a message.
 * All calls share one CompositeDisposable, so onDestroy is what cancels calls still in flight.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace

import com.yandex.dalveto.androidapp.errors.exceptions.network.DalvetoHttpException as ApiHttpException
import com.yandex.dalveto.androidapp.AppEnv
import com.yandex.dalveto.androidapp.network.APIRequest
import com.yandex.dalveto.androidapp.network.DalvetoApiRequestsProcessor
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.Workspace
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel
import com.yandex.dalveto.androidapp.utils.JSONUtils
import com.yandex.dalveto.androidapp.utils.toStringMap
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection
import json.optStringOrNull
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.http.HttpMethod
import org.json.JSONObject
import reporting.ErrorReporter

class ProxyRequestListener(
    private val appEnv: AppEnv,
    private val workspace: Workspace,
    private val dalvetoApiRequestsProcessor: DalvetoApiRequestsProcessor
) : SandboxChannel.RequestListener() {

    /**
     * Holds every proxy call started by onRequest; disposing it in onDestroy drops their
     * callbacks, so no reply is sent for those requests.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * Adds each value of each name as its own query parameter, so repeated names survive; it
     * mutates and returns the same builder. Example: {tag: [a, b]} appends ?tag=a&tag=b, and an
     * empty map leaves the builder unchanged.
     */
    private fun addQueryParameters(builder: HttpUrl.Builder, nameToValues: Map<String, List<String>>): HttpUrl.Builder {
        nameToValues.forEach { (name, values) ->
            values.forEach { value ->
                builder.addQueryParameter(name, value)
            }
        }
        return builder
    }

    /**
     * Builds backendUrl + api/proxy + path, appends queryParams, then forces assignmentId to the
     * current assignment, replacing any assignmentId already in queryParams. Example: path
     * "tasks/5" with {q: [1]} gives <backend>/api/proxy/tasks/5?q=1&assignmentId=<current id>;
     * addPathSegments splits path on slashes.
     */
    private fun buildProxyUrl(path: String, queryParams: Map<String, List<String>>) =
        addQueryParameters(
            appEnv.backendUrl.toHttpUrl()
                .newBuilder()
                .addPathSegments("api/proxy")
                .addPathSegments(path),
            queryParams
        )
            .setQueryParameter("assignmentId", workspace.currentAssignment.id)

    /**
     * Wrapping the work in fromCallable turns the IllegalArgumentException from
     * resolveUrlWithBaseParams into an error of the Single, so it reaches onRequest's error
     * handler instead of throwing out of onRequest.
     */
    private fun buildRequest(requestData: JSONObject): Single<Request> {
        return Single
            .fromCallable {
                val method: String = resolveMethod(requestData)
                val urlBuilder: HttpUrl.Builder = resolveUrlWithBaseParams(requestData)
                // Methods that carry a body send "data" as a raw JSON string; all others flatten
                // it into query parameters. A body method with no "data" sends an empty body.
                if (HttpMethod.requiresRequestBody(method)) {
                    buildRequest(
                        method = method,
                        url = urlBuilder,
                        queryParams = emptyMap(),
                        body = extractDataAsBody(requestData)
                    )
                } else {
                    buildRequest(
                        method = method,
                        url = urlBuilder,
                        queryParams = extractDataAsQueryParams(requestData),
                        body = null
                    )
                }
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * The body comes back as the unparsed string from doNothingParser, so the sandbox receives the
     * backend's JSON verbatim.
     */
    private fun doRequest(requestData: JSONObject): Single<String> =
        buildRequest(requestData)
            .flatMap { request ->
                dalvetoApiRequestsProcessor.process(request, doNothingParser())
            }

    /**
     * The empty-body fallback is needed because OkHttp's Request.Builder.method rejects a null
     * body for methods such as POST, PUT and PATCH. A present "data" string is sent with the JSON
     * UTF-8 media type, while the empty fallback has none.
     */
    private fun extractDataAsBody(requestData: JSONObject): RequestBody? {
        return requestData.optStringOrNull("data")
            ?.toRequestBody(APIRequest.MediaTypes.APPLICATION_JSON_UTF8)
            ?: ByteArray(0).toRequestBody()
    }

    /**
     * Turns the "data" object into single-value query parameters via toStringMap; for example,
     * {"page": 2} becomes page=2. A missing or non-object "data" yields an empty map.
     */
    private fun extractDataAsQueryParams(requestData: JSONObject): Map<String, List<String>> {
        return requestData
            .optJSONObject("data")
            ?.toStringMap()
            ?.mapValues { listOf(it.value) }
            .orEmpty()
    }

    /**
     * Copies the query of a caller-supplied full URL so it is replayed on the rebuilt proxy URL,
     * keeping all values of repeated names in order.
     */
    private fun extractGetParams(url: HttpUrl): Map<String, List<String>> {
        val params = mutableMapOf<String, List<String>>()
        for (name in url.queryParameterNames) {
            params[name] = url.queryParameterValues(name) as List<String>
        }
        return params
    }

    private fun extractPathToUse(proxyUrl: HttpUrl): String {
        // first two segments are "api" and "proxy"
        if (proxyUrl.pathSize <= 2 || !proxyUrl.encodedPath.contains("/api/proxy")) {
            throw IllegalArgumentException("proxy-requests allowed only for /api/proxy path")
        }
        // there is at least one segment starting from 3rd
        return proxyUrl.pathSegments.drop(2).joinToString("/")
    }

    /**
     * Message for the sandbox: the backend's response body for HTTP errors, otherwise the
     * exception message, which may be null.
     */
    private fun extractResponse(error: Throwable) = when (error) {
        is ApiHttpException -> error.responseBody // API error response
        else -> error.message
    }

    /**
     * Failures that are not HTTP errors, including rejected proxy input, are reported as 400.
     */
    private fun extractStatusCode(error: Throwable) =
        if (error is ApiHttpException) error.statusCode else HttpURLConnection.HTTP_BAD_REQUEST

    /**
     * "type" takes precedence over "method", and with neither the request is a GET. Example:
     * {"type": "POST", "method": "PUT"} sends POST.
     */
    private fun resolveMethod(requestData: JSONObject): String {
        return requestData.optStringOrNull("type") ?: requestData.optString("method", "GET")
    }

    @Throws(IllegalArgumentException::class)
    private fun resolveUrlWithBaseParams(requestData: JSONObject): HttpUrl.Builder {
        val url = requestData.optString("url", "")
        val path = requestData.optString("path", "")
        // Rejects a ".." segment whether the path is split on forward or back slashes, e.g.
        // "a/../b", before the path reaches buildProxyUrl.
        if (path.split('/', '\\').any { it == ".." }) {
            throw IllegalArgumentException("proxy-requests allowed only for /api/proxy path")
        }
        // A non-blank "path" wins over "url". The url form is rebuilt onto the configured backend
        // host, keeping only its path after api/proxy and its query, and each such use is
        // reported.
        return when {
            path.isNotBlank() -> {
                buildProxyUrl(
                    path = path,
                    queryParams = emptyMap()
                )
            }
            url.isNotBlank() -> {
                url.toHttpUrl().let {
                    trackDeprecatedProxyUsage()
                    buildProxyUrl(
                        path = extractPathToUse(it),
                        queryParams = extractGetParams(it)
                    )
                }
            }
            else -> throw IllegalArgumentException("url or path are required on proxy-request")
        }
    }

    /**
     * Reports each url-style proxy request to ErrorReporter as proxy_by_url_usage, tagged with the
     * current pool's requester id, project id and title.
     */
    private fun trackDeprecatedProxyUsage() {
        val lightweightTec = workspace.currentPool.lightweightTec
        ErrorReporter.report(
            "proxy_by_url_usage",
            mapOf(
                "requester_id" to lightweightTec.requesterInfo.id,
                "project_id" to lightweightTec.projectId.toString(),
                "project_name" to lightweightTec.title
            )
        )
    }

    fun onDestroy() {
        subscriptions.dispose()
    }

    /**
     * The request id is echoed in the reply so the sandbox can match it. Success sends the raw
     * response with flag true, and failure sends {success: false, code, message} with flag false.
     */
    override fun onRequest(request: JSONObject) {
        val requestData = request.optJSONObject("data")
        val requestId = request.optString("id")

        doRequest(requestData)
            .subscribe(
                { response ->
                    sandboxChannel.respond(requestId, response, true)
                },
                { error ->
                    sandboxChannel.respond(
                        requestId,
                        JSONUtils.ObjectBuilder()
                            .put("success", false)
                            .put("code", extractStatusCode(error))
                            .put("message", extractResponse(error))
                            .build(),
                        false
                    )
                }
            )
            .addTo(subscriptions)
    }

    /**
     * Appends queryParams to the given builder, mutating it, before building; method() is where
     * OkHttp checks that having or lacking a body fits the method.
     */
    private fun buildRequest(
        method: String,
        url: HttpUrl.Builder,
        queryParams: Map<String, List<String>>,
        body: RequestBody?
    ) =
        Request.Builder()
            .url(addQueryParameters(url, queryParams).build())
            .method(method, body)
            .build()

    private fun doNothingParser(): APIRequest.Parser<String> = APIRequest.Parser { jsonString: String -> jsonString }
}
