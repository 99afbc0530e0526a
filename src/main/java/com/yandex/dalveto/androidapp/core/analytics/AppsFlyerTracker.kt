/*
 * Forwards only allow-listed analytics events to AppsFlyer, while error and session calls do
 * nothing. An event passes if its name is in a fixed set extended with every RetentionEvent value,
 * or if any RetentionEvent regex is found anywhere in the name.
 */
package com.yandex.dalveto.androidapp.core.analytics

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.yandex.dalveto.androidapp.retention.RetentionEvent
import timber.log.Timber
import tracking.Tracker

class AppsFlyerTracker(private val context: Context) : Tracker {

    /**
     * Accepts every API key, including null, so the events the tracker receives are filtered only
     * by name.
     */
    override fun isForApiKey(apiKey: String?): Boolean {
        return true
    }

    override fun trackError(error: Throwable, message: String?) {
        //noop
    }

    fun trackError(groupId: String, error: Throwable, message: String?) {
        //noop
    }

    override fun trackEvent(event: String, attributes: Map<String, Any>?) {
        // The set lookup runs first and needs an exact match. A name not in the set passes only if
        // some retention pattern matches part of it.
        if (availableEvents.contains(event) || availableByRegex(event)) {
            Timber.d("AppsFlyerTag: track event: $event $attributes")
            AppsFlyerLib.getInstance().logEvent(context, event, attributes)
        }
    }

    override fun pauseSession() {}

    override fun resumeSession() {}

    companion object {

        private val availableEvents = createAvailableEvents()

        private val availableRegexes = createAvailableRegex()

        /**
         * containsMatchIn needs no full match, so a pattern found anywhere inside the event name
         * is enough.
         */
        private fun availableByRegex(event: String) = availableRegexes.any { it.containsMatchIn(event) }

        private fun createAvailableEvents(): Set<String> = hashSetOf(
                "run_task_group_info",
                "run_pin_task_info",
                "task",
                "task_done",
                "registration",
                "no_available_tasks"
        ).apply {
            addAll(RetentionEvent.values().map { it.value })
        }

        /**
         * Retention events without a regexMatcher are dropped by mapNotNull and add no pattern.
         */
        private fun createAvailableRegex(): List<Regex> = RetentionEvent.values()
                .mapNotNull { it.regexMatcher?.toRegex() }
    }

}
