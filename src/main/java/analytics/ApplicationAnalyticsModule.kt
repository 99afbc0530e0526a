package analytics

import android.content.Context
import com.yandex.dalveto.androidapp.analytics.android.SystemMessageLogger
import com.yandex.dalveto.androidapp.core.analytics.TrackerFactory
import tracking.AnalyticsTracker

/**
 * Builds the trackers that the application registers with ErrorReporter: logs go to the system
 * message log, metrics to the Crowd AppMetrica key, crashes to Firebase.
 */
class ApplicationAnalyticsModule(context: Context, systemMessageLogger: SystemMessageLogger) {

    private val trackerFactory = TrackerFactory(context, systemMessageLogger)

    fun createLogsTarget(): AnalyticsTracker = trackerFactory.createSyslogTracker()

    fun createMetricsTarget(): AnalyticsTracker = trackerFactory.createCrowdAppMetricaTracker()

    fun createCrashesTarget(): AnalyticsTracker = trackerFactory.createFirebaseTracker()
}
