/*
 * Reports retention events through ErrorReporter, using RetentionTrackerPrefs to count counted
 * events and to remember one-shot events so they fire only once. After that decision, each report
 * recurses into the event's related events with the same attributes, and each related event
 * follows its own counter or one-shot rule.
 */
package com.yandex.dalveto.androidapp.retention

import com.yandex.dalveto.androidapp.preferences.RetentionTrackerPrefs

import reporting.ErrorReporter

class RetentionTrackerImpl(
    private val preferences: RetentionTrackerPrefs
) : RetentionTracker {

    /**
     * Returns false as soon as any conflicting event is recorded as tracked, so one-shot events
     * shut each other out; only then is the event's own record checked.
     */
    private fun checkWasNotTracked(event: RetentionEvent): Boolean {
        // for each conflicting event, check if event wasn't tracked
        event.conflictingEvents.forEach {
            if (!preferences.checkWasNotTracked(it)) {
                return false
            }
        }
        return preferences.checkWasNotTracked(event)
    }

    override fun reportUserAcquisition(source: String) {
        ErrorReporter.report(
            "acquisition_info", mapOf(
                "source" to source
            )
        )
    }

    override fun report(event: RetentionEvent, attributes: Map<String, Any>?) {
        if (event.hasCounter()) {
            // The stored count is incremented before shouldTrackForCount sees it, and the reported
            // name comes from getValue for that same count.
            val count = preferences.incrementTrackEventAndGetCount(event)
            if (event.shouldTrackForCount(count)) {
                val eventName = event.getValue(count)
                ErrorReporter.report(eventName, attributes)
            }
        } else { // event without counter should be tracked only once
            if (checkWasNotTracked(event)) {
                // Saved before reporting, so a later call for this event or one that lists it as
                // conflicting is skipped.
                preferences.saveTrackEvent(event)
                ErrorReporter.report(event.value, attributes)
            }
        }
        // report related events with same attributes
        event.relatedEvents.forEach {
            report(it!!, attributes)
        }
    }
}
