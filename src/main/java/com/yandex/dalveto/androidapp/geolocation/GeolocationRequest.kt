/*
 * Describes a location request and decides whether a given Location is good enough for it, by
 * comparing the fix's reported accuracy with a radius limit and its age with a maximum lifetime.
 * Instances come from the nested Builder, reached through builder(), which starts from permissive
 * sentinel values and validates most setters. match() reads the device's elapsed-realtime clock,
 * so the same Location can pass now and fail later.
 */
package com.yandex.dalveto.androidapp.geolocation

import android.location.Location
import android.os.SystemClock
import java.util.concurrent.TimeUnit

/**
 * locationAccuracy is compared with Location.accuracy, so it is a radius in metres, while
 * locationLifetime is in milliseconds.
 */
data class GeolocationRequest(
    val isSilent: Boolean,
    val locationAccuracy: Int,
    val locationLifetime: Long,
    val locationUpdatesInterval: Long,
    val requestLifetime: Long
) {

    // A location without accuracy passes only when the requested accuracy is loose enough.
    private fun accuracyMatch(location: Location) =
        (location.hasAccuracy() && location.accuracy <= locationAccuracy)
            || !location.hasAccuracy() && ACCURATE_LOCATION_THRESHOLD <= locationAccuracy

    // A negative lifetime accepts a location of any age.
    private fun ageMatch(location: Location) = if (locationLifetime < 0) true else
        !(SystemClock.elapsedRealtimeNanos() -
            TimeUnit.MILLISECONDS.toNanos(locationLifetime) > location.elapsedRealtimeNanos)

    /**
     * Example: with accuracy 100 and lifetime 60000, a 80 m fix taken 30 s ago passes, a fix
     * without accuracy also passes because 50 ≤ 100, and a fix taken 61 s ago fails.
     */
    fun match(location: Location) = accuracyMatch(location) && ageMatch(location)

    class Builder {
        // Int.MAX_VALUE lets any reported accuracy pass, and also fixes without accuracy, since 50
        // ≤ it.
        private var locationAccuracy = Int.MAX_VALUE
        // Both locationLifetime setters reject values ≤ 0, so -1 (no age limit) is reachable only
        // as this default.
        private var locationLifetime: Long = -1
        private var requestLifetime: Long = -1
        private var locationUpdatesInterval: Long = -1
        private var silent = false

        fun build() = GeolocationRequest(
            silent,
            locationAccuracy,
            locationLifetime,
            locationUpdatesInterval,
            requestLifetime
        )

        fun locationAccuracy(accuracy: Int): Builder {
            if (accuracy <= 0) {
                throw IllegalArgumentException("Location accuracy must be greater than 0")
            }
            locationAccuracy = accuracy
            return this
        }

        // The high and medium presets set 100 m and 500 m directly, bypassing the positive check.
        fun locationAccuracyHigh(): Builder {
            locationAccuracy = 100
            return this
        }

        fun locationAccuracyMedium(): Builder {
            locationAccuracy = 500
            return this
        }

        fun locationLifetime(lifetime: Long): Builder {
            if (lifetime <= 0) {
                throw IllegalArgumentException("Location lifetime must be grated than 0")
            }
            locationLifetime = lifetime
            return this
        }

        // The value is stored in milliseconds, e.g. 2 MINUTES becomes 120000.
        fun locationLifetime(lifetime: Long, timeUnit: TimeUnit): Builder {
            if (lifetime <= 0) {
                throw IllegalArgumentException("Location lifetime must be grated than 0")
            }
            locationLifetime = timeUnit.toMillis(lifetime)
            return this
        }

        fun locationUpdatesInterval(interval: Long): Builder {
            if (interval <= 0) {
                throw IllegalArgumentException(
                    "Location updates interval must be grated than 0"
                )
            }
            locationUpdatesInterval = interval
            return this
        }

        fun locationUpdatesInterval(interval: Long, timeUnit: TimeUnit): Builder {
            locationUpdatesInterval = timeUnit.toMillis(interval)
            return this
        }

        fun locationUpdatesIntervalBalanced(): Builder {
            locationUpdatesInterval = TimeUnit.SECONDS.toMillis(15L)
            return this
        }

        fun requestLifetime(lifetime: Long): Builder {
            if (lifetime <= 0) {
                throw IllegalArgumentException("Request lifetime must be grated than 0")
            }
            requestLifetime = lifetime
            return this
        }

        // Null keeps the earlier or default value, while a non-null value goes through the
        // validating overload, so 0 still throws.
        fun requestLifetime(lifetime: Long?): Builder {
            lifetime?.let {
                requestLifetime(it)
            }
            return this
        }

        fun silent(silent: Boolean): Builder {
            this.silent = silent
            return this
        }
    }

    companion object {
        private const val ACCURATE_LOCATION_THRESHOLD = 50

        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }
    }
}
