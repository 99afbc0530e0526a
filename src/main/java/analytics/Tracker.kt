package analytics

import reporting.ErrorReporter

/**
 * Static shorthands for analytics events and non-fatal errors; both go to ErrorReporter's trackers.
 */
object Tracker {

    @JvmStatic
    fun trackEvent(event: String, params: Map<String, Any?>?) = ErrorReporter.report(event, params)

    @JvmStatic
    fun trackError(error: Throwable) = ErrorReporter.report(error)
}
