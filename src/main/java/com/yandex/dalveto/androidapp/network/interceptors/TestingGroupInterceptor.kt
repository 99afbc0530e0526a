/*
 * Adds an X-Test-Id header to outgoing OkHttp requests, built from the first TEST_ID local config.
 * For each request the interceptor waits on the config stream on the calling thread. It joins the
 * config's non-blank, trimmed values with underscores and leaves the request unchanged when that
 * result is blank.
 */
package com.yandex.dalveto.androidapp.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import com.yandex.dalveto.androidapp.developer_options.domain.entities.LocalConfig
import com.yandex.dalveto.androidapp.developer_options.domain.gateways.LocalConfigRepository
import reporting.ErrorReporter
import java.util.concurrent.TimeUnit
import io.reactivex.Single

class TestingGroupInterceptor(
    private val localConfigRepository: LocalConfigRepository,
) : Interceptor {

    companion object {
        const val X_TEST_ID_HEADER = "X-Test-Id"
    }

    // Blocks until the first config arrives; an empty string is returned on timeout or error.
    private fun fetchTestIds(): String {
        // Only the first config of the first emission is used. For example, values " a ", "" and
        // "b" give "a_b". An empty list or a null value sequence becomes "" through orEmpty.
        return localConfigRepository.localConfigsUpdates(LocalConfig.Type.TEST_ID)
            .map { localConfigs ->
                localConfigs.firstOrNull()
                    ?.valueAsSequence
                    ?.filterNot { it.isBlank() }
                    ?.map { it.trim() }
                    ?.joinToString(separator = "_")
                    .orEmpty()
            }
            .timeout(10, TimeUnit.SECONDS)
            .firstOrError()
            .onErrorResumeNext {
                ErrorReporter.report(it)
                Single.just("")
            }
            .blockingGet()
    }

    /**
     * Each request re-reads the config, so each call can block its thread for up to 10 seconds.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val testId = fetchTestIds()

        // When a value is present, header() replaces any X-Test-Id the caller already set.
        val requestToProceed = if (testId.isBlank()) originalRequest
        else originalRequest.newBuilder()
            .header(X_TEST_ID_HEADER, testId)
            .build()

        return chain.proceed(requestToProceed)
    }

}
