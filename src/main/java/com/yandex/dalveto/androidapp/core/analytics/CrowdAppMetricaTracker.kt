/*
 * Reports events to YandexMetrica and passes errors to a TrackingDelegate, which decides what to
 * emit through two callbacks: this tracker's trackEvent, and reportError with the group id chosen
 * by GroupSelector. It serves only the API keys in acceptableApiKeys.
 */
package com.yandex.dalveto.androidapp.core.analytics

import com.yandex.metrica.YandexMetrica
import tracking.Tracker

class CrowdAppMetricaTracker(
    private val acceptableApiKeys: Set<String?>,
    private val groupSelector: GroupSelector,
    private val trackingDelegate: TrackingDelegate
) : Tracker {

    override fun isForApiKey(apiKey: String?): Boolean {
        // A null key matches only if the set itself contains null.
        return acceptableApiKeys.contains(apiKey)
    }

    override fun trackError(error: Throwable, message: String?) {
        trackError(groupSelector.select(error), error, message)
    }

    override fun trackEvent(event: String, attributes: Map<String, Any>?) {
        // Null and empty attributes both use the overload that takes the event name alone.
        if (attributes?.isNotEmpty() == true) {
            YandexMetrica.reportEvent(event, attributes)
        } else {
            YandexMetrica.reportEvent(event)
        }
    }

    fun trackError(groupId: String, error: Throwable, message: String?) {
        // The group id becomes the identifier in reportError, so errors with the same group id are
        // grouped together.
        trackingDelegate.trackError(
            groupId,
            error,
            message,
            { event, attributes -> trackEvent(event, attributes) },
            { gr, e, m ->
                YandexMetrica.reportError(gr, m, e)
            }
        )
    }

    override fun pauseSession() {}

    override fun resumeSession() {}
}
