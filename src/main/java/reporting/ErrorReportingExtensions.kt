package reporting

/**
 * Reporting of a value by itself: a throwable as an error, a string as an event name.
 */

fun Throwable.reportError() = ErrorReporter.report(this)

fun Throwable.logError() = ErrorReporter.report(this)

fun String.track(params: Map<String, Any?>? = null) = ErrorReporter.report(this, params)
