/*
 * Runs OkHttp requests as RxJava Singles after a connectivity check. process() continues only if
 * the network manager reports a connection, then executes the call asynchronously. A 2xx response
 * becomes a NetworkResponse and any other status becomes a typed exception. Successful calls that
 * took 15 seconds or more are reported as slow.
 */
package com.yandex.dalveto.androidapp.network

import okhttp3.Request
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import com.yandex.dalveto.androidapp.preferences.AppVersionPrefs
import com.yandex.dalveto.androidapp.core.network.NetworkManager
import com.yandex.dalveto.androidapp.errors.exceptions.network.DalvetoConnectionException
import com.yandex.dalveto.androidapp.errors.exceptions.network.ConnectionErrors
import com.yandex.dalveto.androidapp.errors.exceptions.network.DalvetoHttpException
import http.ResponseBodies
import reporting.ErrorReporter
import timber.log.Timber
import io.reactivex.Completable
import io.reactivex.Single
import java.io.IOException
import java.util.concurrent.TimeUnit

class NetworkRequestsProcessor constructor(
        private val httpClient: OkHttpClient,
        private val networkManager: NetworkManager,
        private val appVersionPrefs: AppVersionPrefs
) {

    /**
     * A false status is filtered out, leaving an empty Maybe that is replaced with a NO_CONNECTION
     * error; a true status completes without a value.
     */
    private fun checkNetworkConnection(request: Request): Completable {
        return networkManager
                .checkConnectionStatus()
                .filter { isConnected -> isConnected }
                .switchIfEmpty(Single.error(DalvetoConnectionException.of(ConnectionErrors.NO_CONNECTION, request)))
                .ignoreElement()
    }

    private fun executeRequest(request: Request): Single<NetworkResponse> {
        val requestUrl = request.url
        val requestMetadata = "[" + request.method + " " + requestUrl + "]"

        // Nothing is sent until subscription, and disposing the Single cancels the OkHttp call.
        return Single.create { emitter ->
            val call: Call = httpClient.newCall(request)
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    val apiException = DalvetoConnectionException.of(e, request)
                    Timber.d(apiException, "Request failed: $requestMetadata")
                    emitter.onError(apiException)
                }

                override fun onResponse(call: Call, response: okhttp3.Response) {
                    saveApiVersion(requestUrl.toString(), response)

                    // Read before the success check so that error responses can include the body
                    // in the log and in the exception.
                    val bodyStr = ResponseBodies.readString(response)

                    if (response.isSuccessful) {
                        reportIfSlow(requestMetadata, response)

                        emitter.onSuccess(NetworkResponse(
                                bodyStr ?: "",
                                response.headers.toMultimap(),
                                requestUrl.pathSegments.joinToString(prefix = "/", separator = "/")
                        ))

                    } else {
                        val s = buildString {
                            appendLine("Request failed: $requestMetadata")
                            appendLine("Response: {")
                            appendLine("    http-code: ${response.code}")
                            appendLine("    body: $bodyStr")
                            append("}")
                        }
                        Timber.d(s)
                        // The exception carries the status code, the request taken from the
                        // response, and the body, which may be null.
                        emitter.onError(DalvetoHttpException.of(response.code, response.request, bodyStr))
                    }
                }
            })

            emitter.setCancellable {
                call.cancel()
            }
        }
    }

     fun reportIfSlow(
        requestMetadata: String,
        response: okhttp3.Response
    ) {
        // Measured from sending the request to receiving the response, then truncated to whole
        // seconds, so 15999 ms counts as 15.
        val requestDuration = response.receivedResponseAtMillis - response.sentRequestAtMillis
        val requestSeconds = TimeUnit.MILLISECONDS.toSeconds(requestDuration)
        if (requestSeconds >= 15) {
            // Rounds down to a multiple of 15 to give a lower bound in 15-second steps, so both 37
            // s and 44 s report 30.
            val requestDurationDividedInto15secsAndMultipliedBy15 = (requestSeconds / 15L) * 15L
            ErrorReporter.report(
                "slow_api_request", mapOf(
                    "request-time-lb" to "${requestDurationDividedInto15secsAndMultipliedBy15}",
                    "endpoint" to requestMetadata,
                    "res-headers" to response.headers.toString()
                )
            )
        }
    }

     fun saveApiVersion(url: String, response: okhttp3.Response) {
    }

    /**
     * andThen subscribes to executeRequest only after the check completes, so no HTTP call is made
     * while offline and a connectivity error skips the call entirely.
     */
    fun process(request: Request): Single<NetworkResponse> {
        return checkNetworkConnection(request)
                .andThen(executeRequest(request))
    }
}
