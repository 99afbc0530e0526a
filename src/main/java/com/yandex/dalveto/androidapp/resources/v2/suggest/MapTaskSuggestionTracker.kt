/*
 * Sends suggestion analytics events through ErrorReporter.report, each under a fixed event name
 * with at most one parameter. The shown distance is not sent raw but passed through the imported
 * roundInRange with bounds 10.0 and 20.0, and accept or reject events carry the Source's lowercase
 * tracking string rather than the enum name.
 */
package com.yandex.dalveto.androidapp.resources.v2.suggest

import rounding.roundInRange as bucket
import reporting.ErrorReporter

object MapTaskSuggestionTracker {

    @JvmStatic
    fun trackSuggestShown(distance: Double) {
        ErrorReporter.report(
            "task_suggest_shown", mapOf("distance" to distance.bucket(10.0, 20.0))
        )
    }

    @JvmStatic
    fun trackSuggestionAccepted(source: Source) {
        ErrorReporter.report("task_suggest_accepted", mapOf("source" to source.trackingValue))
    }

    @JvmStatic
    fun trackSuggestionRejected(source: Source) {
        ErrorReporter.report("task_suggest_rejected", mapOf("source" to source.trackingValue))
    }

    fun trackSuggestMissing() {
        ErrorReporter.report("task_suggest_missing")
    }

    enum class Source(val trackingValue: String) {
        POPUP("popup"),
        PREVIEW("preview"),
    }
}
