package com.yandex.dalveto.androidapp.network

import bl.a0_2
import bl.e_2
import bl.f_2
import bl.y_2
import com.yandex.dalveto.androidapp.preferences.AppVersionPrefs
import com.yandex.dalveto.androidapp.core.network.NetworkManager
import errors.ApiException
import errors.ErrorType
import errors.HttpException
import http.ResponseBodies
import reporting.ErrorReporter
import timber.log.Timber
import wf.b_2
import wf.c0_2
import java.io.IOException
import java.util.concurrent.TimeUnit

class NetworkRequestsProcessor constructor(
        private val httpClient: y_2,
        private val networkManager: NetworkManager,
        private val appVersionPrefs: AppVersionPrefs
) {

    /**
     * Only a true connection status passes the filter. The NO_CONNECTION error is there for the
     * case where nothing passes.
     */
    private fun checkNetworkConnection(request: a0_2): b_2 {
        return networkManager
                .checkConnectionStatus()
                .filter { isConnected -> isConnected }
                .N(c0_2.error(ApiException.create(ErrorType.NO_CONNECTION, request)))
                .ignoreElement()
    }

    private fun executeRequest(request: a0_2): c0_2<NetworkResponse> {
        val requestUrl = request.j()
        val requestMetadata = "[" + request.h() + " " + requestUrl + "]"

        return c0_2.create { emitter ->
            val call: e_2 = httpClient.a(request)
            call.b0(object : f_2 {
                override fun onFailure(call: e_2, e: IOException) {
                    val apiException = ApiException.fromException(e, request)
                    Timber.d(apiException, "Request failed: $requestMetadata")
                    emitter.b(apiException)
                }

                override fun onResponse(call: e_2, response: bl.c0_2) {
                    saveApiVersion(requestUrl.toString(), response)

                    // The body is read before the success check so that failed responses can log
                    // and report it too.
                    val bodyStr = ResponseBodies.readString(response)

                    if (response.z()) {
                        reportIfSlow(requestMetadata, response)

                        emitter.onSuccess(NetworkResponse(
                                bodyStr ?: "",
                                response.v().s(),
                                requestUrl.l().joinToString(prefix = "/", separator = "/")
                        ))

                    } else {
                        val s = buildString {
                            appendLine("Request failed: $requestMetadata")
                            appendLine("Response: {")
                            appendLine("    http-code: ${response.j()}")
                            appendLine("    body: $bodyStr")
                            append("}")
                        }
                        Timber.d(s)
                        emitter.b(HttpException.create(response.j(), response.d0(), bodyStr))
                    }
                }
            })

            // Cancels the call that is still running when the emitter registers this block.
            emitter.a {
                call.cancel()
            }
        }
    }

     fun reportIfSlow(
        requestMetadata: String,
        response: bl.c0_2
    ) {
        // Difference of two millisecond values taken from the response. toSeconds truncates, so
        // 14999 ms counts as 14 s and is not reported.
        val requestDuration = response.b0() - response.k0()
        val requestSeconds = TimeUnit.MILLISECONDS.toSeconds(requestDuration)
        if (requestSeconds >= 15) {
            // Rounds down to a 15 s bucket, e.g. 37 s reports 30 and 45 s reports 45.
            val requestDurationDividedInto15secsAndMultipliedBy15 = (requestSeconds / 15L) * 15L
            ErrorReporter.report(
                "slow_api_request", mapOf(
                    "request-time-lb" to "${requestDurationDividedInto15secsAndMultipliedBy15}",
                    "endpoint" to requestMetadata,
                    "res-headers" to response.v().toString()
                )
            )
        }
    }

     fun saveApiVersion(url: String, response: bl.c0_2) {
    }

    fun process(request: a0_2): c0_2<NetworkResponse> {
        // The connection check must complete before the request result is used; a NO_CONNECTION
        // error ends the chain first.
        return checkNetworkConnection(request)
                .l(executeRequest(request))
    }
}
