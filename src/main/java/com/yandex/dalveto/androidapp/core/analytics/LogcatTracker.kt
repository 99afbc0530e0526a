/*
 * Writes every event, error and session call to logcat through Timber instead of sending it
 * anywhere, and accepts every API key.
 */
package com.yandex.dalveto.androidapp.core.analytics

import org.json.JSONObject
import timber.log.Timber
import tracking.Tracker

class LogcatTracker : Tracker {

    override fun isForApiKey(apiKey: String?) = true

    override fun trackError(error: Throwable, message: String?) {
        Timber.e(error, "Error tracked:\nmessage: $message")
    }

    fun trackError(groupId: String, error: Throwable, message: String?) {
        Timber.e(error, "Error tracked:\ngroupId: $groupId;\nmessage: $message")
    }

    override fun trackEvent(event: String, attributes: Map<String, Any>?) {
        // Attributes are printed as JSON indented by four spaces, and null attributes print as
        // "null".
        Timber.d("Event tracked:\nname: $event;\nattributes: ${attributes?.let { JSONObject(it).toString(4) }};")
    }

    override fun pauseSession() {
        Timber.d("Pause session")
    }

    override fun resumeSession() {
        Timber.d("Resume session")
    }

}
