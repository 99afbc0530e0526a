/*
 * Sends events to Firebase Analytics with every attribute value turned into a string. It maps
 * session events onto two fixed names and reports errors to Crashlytics through TrackingDelegate,
 * tagged with the GroupSelector group id.
 */
package com.yandex.dalveto.androidapp.core.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app
import tracking.Tracker

class FirebaseTracker(
    private val trackingDelegate: TrackingDelegate,
    private val groupSelector: GroupSelector
) : Tracker {

    override fun isForApiKey(apiKey: String?): Boolean {
        return true
    }

    override fun trackError(error: Throwable, message: String?) {
        trackError(groupSelector.select(error), error, message)
    }

    override fun trackEvent(event: String, attributes: Map<String, Any>?) {
        // The instance is fetched on each event from the default Firebase app's context.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
        firebaseAnalytics.logEvent(event, Bundle().apply {
            if (attributes != null) {
                for (attr in attributes) {
                    // toString turns every value, including numbers, into a Bundle string.
                    putString(attr.key, attr.value.toString())
                }
            }
        })
    }

    override fun trackSessionEvent(event: String, attributes: Map<String, Any>?) {
        // Any event other than "session_start" is logged as "app_session_end".
        val eventName = if (event == "session_start") {
            "app_session_start"
        } else {
            "app_session_end"
        }
        trackEvent(eventName, attributes)
    }

    override fun pauseSession() {}

    override fun resumeSession() {}

    fun trackError(groupId: String, error: Throwable, message: String?) {
        trackingDelegate.trackError(
            groupId,
            error,
            message,
            { event, attributes -> trackEvent(event, attributes) },
            { gr, e, m ->
                FirebaseCrashlytics.getInstance().apply {
                    // The message is logged before recordException, so it is attached to that
                    // report.
                    m?.let { log(it) }
                    // The group id is stored as a custom key on the report.
                    setCustomKey("short_codes_string_clarifying", gr)
                    recordException(e)
                }
            }
        )
    }
}
