/*
 * Registers one analytics tracker with ErrorReporter and records what reaches it through
 * TrackerUtils. A session start arrives as resume, each event arrives with its attribute map, and
 * a session end arrives as pause, all in call order.
 */
package com.yandex.dalveto.androidapp.utils.analytics

import org.junit.Assert.assertEquals
import org.junit.Test
import reporting.ErrorReporter
import tracking.AnalyticsTracker

class TrackerUtilsTest {

    private val tracked = mutableListOf<String>()

    @Test
    fun eventsAndSessionsReachTheRegisteredTrackers() {
        ErrorReporter.register(object : AnalyticsTracker {
            // Answers only for a null API key, which is the key the session calls below pass.
            override fun isForApiKey(apiKey: String?) = apiKey == null
            override fun trackError(error: Throwable, message: String?) = Unit
            override fun trackEvent(event: String, attributes: Map<String, Any>?) {
                tracked += "$event $attributes"
            }
            override fun pauseSession() {
                tracked += "pause"
            }
            override fun resumeSession() {
                tracked += "resume"
            }
        })

        TrackerUtils.onStartSession(null)
        // An event without attributes reaches the tracker with a null map, printed as "null".
        TrackerUtils.trackEvent("offline_maps_clear")
        TrackerUtils.trackEvent("wifi_only_switch", mapOf("status" to "true"))
        TrackerUtils.onEndSession(null)

        assertEquals(listOf("resume", "offline_maps_clear null", "wifi_only_switch {status=true}", "pause"), tracked)
    }
}
