package reporting

import tracking.AnalyticsTracker
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app-wide entry point for analytics events and non-fatal errors. Everything reported goes to
 * each registered tracker that takes the given API key (null, the app's default key, unless one is
 * given); before any tracker is registered, reports are dropped.
 */
object ErrorReporter {

    private val trackers = CopyOnWriteArrayList<AnalyticsTracker>()

    @JvmStatic
    fun register(tracker: AnalyticsTracker) {
        trackers.addIfAbsent(tracker)
    }

    @JvmStatic
    @JvmOverloads
    fun report(error: Throwable, message: String? = null) {
        forEachTracker { it.trackError(error, message) }
    }

    @JvmStatic
    @JvmOverloads
    fun report(event: String, params: Map<String, Any?>? = null, apiKey: String? = null) {
        forEachTracker(apiKey) { it.trackEvent(event, params) }
    }

    @JvmStatic
    @JvmOverloads
    fun pauseSession(apiKey: String? = null) {
        forEachTracker(apiKey) { it.pauseSession() }
    }

    @JvmStatic
    @JvmOverloads
    fun resumeSession(apiKey: String? = null) {
        forEachTracker(apiKey) { it.resumeSession() }
    }

    @JvmStatic
    @JvmOverloads
    fun reportSessionEvent(event: String, params: Map<String, Any?>? = null) {
        forEachTracker { it.trackSessionEvent(event, params) }
    }

    @JvmStatic
    @JvmOverloads
    fun reportError(error: Throwable, message: String? = null) = report(error, message)

    @JvmStatic
    @JvmOverloads
    fun reportException(error: Throwable, message: String? = null) = report(error, message)

    @JvmStatic
    @JvmOverloads
    fun reportWithMessage(error: Throwable, message: String? = null) = report(error, message)

    @JvmStatic
    @JvmOverloads
    fun trackError(error: Throwable, message: String? = null) = report(error, message)

    @JvmStatic
    @JvmOverloads
    fun logError(error: Throwable, message: String? = null) = report(error, message)

    @JvmStatic
    @JvmOverloads
    fun e(error: Throwable, message: String? = null) = report(error, message)

    @JvmStatic
    @JvmOverloads
    fun logException(error: Throwable, message: String? = null) = report(error, message)

    @JvmStatic
    @JvmOverloads
    fun recordException(error: Throwable, message: String? = null) = report(error, message)

    @JvmStatic
    fun track(error: Throwable) = report(error)

    @JvmStatic
    fun b(error: Throwable) = report(error)

    @JvmStatic
    @JvmOverloads
    fun reportEvent(event: String, params: Map<String, Any?>? = null, apiKey: String? = null) = report(event, params, apiKey)

    @JvmStatic
    @JvmOverloads
    fun reportEventWithAttributes(event: String, params: Map<String, Any?>? = null) = report(event, params)

    @JvmStatic
    @JvmOverloads
    fun logEvent(event: String, params: Map<String, Any?>? = null) = report(event, params)

    @JvmStatic
    @JvmOverloads
    fun logEventWithParams(event: String, params: Map<String, Any?>? = null) = report(event, params)

    @JvmStatic
    @JvmOverloads
    fun log(event: String, params: Map<String, Any?>? = null) = report(event, params)

    @JvmStatic
    @JvmOverloads
    fun track(event: String, params: Map<String, Any?>? = null) = report(event, params)

    @JvmStatic
    @JvmOverloads
    fun trackEvent(event: String, params: Map<String, Any?>? = null, apiKey: String? = null) = report(event, params, apiKey)

    @JvmStatic
    @JvmOverloads
    fun trackEventWithParams(event: String, params: Map<String, Any?>? = null) = report(event, params)

    @JvmStatic
    @JvmOverloads
    fun sendEvent(event: String, params: Map<String, Any?>? = null) = report(event, params)

    @JvmStatic
    @JvmOverloads
    fun i(event: String, params: Map<String, Any?>? = null) = report(event, params)

    @JvmStatic
    fun f(event: String) = report(event)

    @JvmStatic
    fun k(event: String, params: Map<String, Any?>?) = report(event, params)

    @JvmStatic
    fun g(event: String, params: Map<String, Any?>?) = report(event, params)

    /**
     * A tracker that fails is skipped, so reporting never throws into the caller and the other
     * trackers still get the report.
     */
    private inline fun forEachTracker(apiKey: String? = null, action: (AnalyticsTracker) -> Unit) {
        trackers.filter { it.isForApiKey(apiKey) }.forEach { tracker -> runCatching { action(tracker) } }
    }
}
