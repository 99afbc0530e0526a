/*
 * Forwards analytics calls to a single AppMetrica reporter and accepts only API keys in its given
 * set.
 */
package com.yandex.dalveto.androidapp.core.analytics

import com.yandex.metrica.IReporter

import tracking.AnalyticsTracker

class WsdkAppMetricaTracker(
    private val acceptableApiKeys: Set<String?>,
    private val reporter: IReporter
) : AnalyticsTracker {

    override fun isForApiKey(apiKey: String?): Boolean {
        return acceptableApiKeys.contains(apiKey)
    }

    override fun pauseSession() {
        reporter.pauseSession()
    }

    override fun resumeSession() {
        reporter.resumeSession()
    }

    override fun trackError(error: Throwable, msg: String?) {
        val message = msg ?: error.message
        // Uses msg when given, otherwise the error's message; a null or blank result is sent as
        // the literal "<empty>".
        reporter.reportError(if (message.isNullOrBlank()) "<empty>" else message, error)
    }

    override fun trackEvent(event: String, params: Map<String, Any?>?) {
        // Null and empty maps both take the call without parameters.
        if (params.isNullOrEmpty()) {
            reporter.reportEvent(event)
        } else {
            reporter.reportEvent(event, params)
        }
    }

    /**
     * The group id is dropped, so errors are reported the same as without it.
     */
    fun trackError(groupId: String, error: Throwable, msg: String?) {
        trackError(error, msg)
    }
}
