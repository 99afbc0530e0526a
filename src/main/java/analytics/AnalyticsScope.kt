package analytics

import java.util.Locale

/**
 * Where a tracked action happened.
 */
enum class AnalyticsScope {
    PROJECT;

    val trackingValue: String
        get() = name.lowercase(Locale.ENGLISH)
}
