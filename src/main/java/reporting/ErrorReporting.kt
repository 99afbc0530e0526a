/*
 * One-line shorthands that pass straight through to ErrorReporter, for errors and for events with
 * optional data.
 */
package reporting

/**
 * Top-level shorthands for ErrorReporter.
 */

fun report(error: Throwable) = ErrorReporter.report(error)

/**
 * None of these takes an API key, so each reaches only trackers for the default key.
 */
fun report(message: String, data: Map<String, Any?>? = null) = ErrorReporter.report(message, data)

fun reportError(error: Throwable) = ErrorReporter.report(error)

fun reportMessage(message: String, data: Map<String, Any?>? = null) = ErrorReporter.report(message, data)

fun trackError(error: Throwable) = ErrorReporter.report(error)

fun trackEvent(event: String, params: Map<String, Any?>? = null) = ErrorReporter.report(event, params)

fun track(event: String, params: Map<String, Any?>? = null) = ErrorReporter.report(event, params)
