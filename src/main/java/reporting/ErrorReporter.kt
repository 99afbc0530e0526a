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

    /**
     * A tracker that fails is skipped, so reporting never throws into the caller and the other
     * trackers still get the report.
     */
    private inline fun forEachTracker(apiKey: String? = null, action: (AnalyticsTracker) -> Unit) {
        trackers.filter { it.isForApiKey(apiKey) }.forEach { tracker -> runCatching { action(tracker) } }
    }
}
