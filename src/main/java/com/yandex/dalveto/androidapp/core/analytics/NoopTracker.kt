/*
 * Discards every call. Because isForApiKey returns false, it also declares itself suitable for no
 * API key.
 */
package com.yandex.dalveto.androidapp.core.analytics

import tracking.Tracker

class NoopTracker : Tracker {
    override fun trackError(error: Throwable, message: String?) {}

    fun trackError(groupId: String, error: Throwable, message: String?) {}

    override fun trackEvent(event: String, attributes: Map<String, Any>?) {}

    override fun pauseSession() {}

    override fun resumeSession() {}

    override fun isForApiKey(apiKey: String?) = false
}
