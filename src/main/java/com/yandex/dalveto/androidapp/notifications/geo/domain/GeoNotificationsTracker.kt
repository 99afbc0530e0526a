/*
 * Turns geofencing and geo notification state into analytics events by building string-keyed
 * parameter maps and passing them to trackEvent. The fetch report reads a GeofenceStepResult,
 * while the interrupted and shown reports share one base map from
 * generateBasicGeoNotificationParams and then add their own keys. Times are computed against the
 * injected DateTimeProvider, speeds are reported as labelled bands from the SPEEDS boundaries, and
 * raw values are mostly passed through ceilInRange or roundInRange before being stringified. The
 * object holds no mutable state, so calls may come in any order; the settings methods compare old
 * and new properties and report only what differs.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain

import reporting.trackEvent
import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.GeoPushExperimentParameters
import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.GeofenceStepResult
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractorImpl
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.NotificationsDeleteResult
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.GeoPushNotificationProperties
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.NotificationFrequency
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.NotificationType
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.toPosition
import com.yandex.dalveto.androidapp.utils.DistanceUtils
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import maps.putIfNotNull
import money.formatMoney
import money.toMoney
import rounding.ceilInRange
import rounding.roundInRange
import java.math.BigDecimal
import java.util.TreeSet
import java.util.concurrent.TimeUnit

object GeoNotificationsTracker {

    /**
     * Tells the interrupted and shown reports which path produced the notification; trackingValue
     * is the exact string sent under the source key.
     */
    enum class NotificationSource(val trackingValue: String) {
        REGION("region"),
        NEARBY("nearby"),
        GEOFENCE("geofence")
    }

    /**
     * Sorted band boundaries for getRangeOfSpeed; TreeSet gives floor and higher lookups, so the
     * set must stay sorted and free of duplicates for labels to pair adjacent values.
     */
    private val SPEEDS: TreeSet<Float> = sortedSetOf(0f, 2.2f, 3.3f, 5.3f, 6.9f, 8.3f, 10f, 12f, 15f, 20f, Float.MAX_VALUE)

    /**
     * Event names and the parameter keys below are the literal strings reported, so renaming one
     * changes what is recorded for that event.
     */
    private const val EVENT_GEO_NOTIFICATIONS_FETCH = "geo_notifications_fetch"
    private const val EVENT_GEO_NOTIFICATIONS_INTERRUPTED = "geo_notifications_interrupted"
    private const val EVENT_GEO_NOTIFICATIONS_SHOWN = "geo_notifications_shown"
    private const val EVENT_GEO_NOTIFICATIONS_INTERACTION = "geo_notifications_interaction"
    private const val EVENT_GEO_NOTIFICATIONS_CONFIRMATION_INTERRUPTED = "geo_notifications_confirmation_interrupted"
    private const val EVENT_GEO_NOTIFICATIONS_FREQUENCY_CHANGED = "geo_notifications_frequency_changed"
    private const val EVENT_GEO_NOTIFICATIONS_MIN_REWARD_CHANGED = "geo_notifications_min_reward_changed"
    private const val EVENT_GEO_NOTIFICATIONS_TYPE_CHANGED = "geo_notifications_type_changed"

    /**
     * Keys for the fetch report and the base geo notification map; some, such as source, distance
     * and location keys, are shared between several events.
     */
    private const val PARAM_SOURCE = "source"
    private const val PARAM_INTERVAL_MINUTES = "interval_minutes"
    private const val PARAM_NETWORK_STATUS = "network_status"
    private const val PARAM_LOCATION_STATUS = "location_status"
    private const val PARAM_LOCATION_ACCURACY_METERS = "location_accuracy_meters"
    private const val PARAM_LOCATION_AGE_SECONDS = "location_age_seconds"
    private const val PARAM_SPEED_KILOMETERS_PER_HOUR = "speed_kilometers_per_hour"
    private const val PARAM_DISTANCE_METERS = "distance_meters"
    private const val PARAM_MIN_PRICE_SETTLED = "min_price_settled"
    private const val PARAM_FAVORITES_ONLY = "favorites_only"
    private const val PARAM_REGION_SIDE_METERS = "region_side_meters"
    private const val PARAM_REGION_ZOOM = "region_zoom"
    private const val PARAM_GEOFENCE_RADIUS = "geofence_radius"
    private const val PARAM_GEOFENCE_MAX_COUNT = "geofence_max_count"
    private const val PARAM_BALLOONS_COUNT = "balloons_count"
    private const val PARAM_BALLOONS_COUNT_NEAREST_PERCENTS = "balloons_count_nearest_percents"
    private const val PARAM_GEOFENCE_ERROR = "geofence_error"

    private const val PARAM_INTERRUPTION_REASON = "interruption_reason"
    private const val PARAM_CURRENT_HOUR = "current_hour"
    private const val PARAM_FOREGROUND = "foreground"
    private const val PARAM_MINUTES_ELAPSED_SINCE_LAST_NOTIFICATION = "minutes_elapsed_since_last_notification"
    private const val PARAM_GEOFENCE_AGE_MINUTES = "geofence_age_minutes"
    private const val PARAM_MAX_ACCEPTABLE_SPEED = "max_acceptable_speed"
    private const val PARAM_GEOFENCE_VALIDITY_HOURS = "geofence_validity_hours"
    private const val PARAM_ACCEPTABLE_START_HOUR = "acceptable_start_hour"
    private const val PARAM_ACCEPTABLE_END_HOUR = "acceptable_end_hour"
    private const val PARAM_GEOFENCE_LIFETIME_HOURS = "geofence_lifetime_hours"

    private const val PARAM_REMOVED_BY_GEOFENCE_RADIUS = "removed_by_geofence_radius"
    private const val PARAM_MANDATORY_VALIDITY_SECONDS = "mandatory_validity_seconds"
    private const val PARAM_REMOVED_BY_MAX_COUNT = "removed_by_max_count"
    private const val PARAM_DISPLAY_MAX_COUNT = "display_max_count"
    private const val PARAM_ACTIVE_NOTIFICATIONS_COUNT = "active_notifications_count"

    private const val PARAM_ACTION = "action"

    private const val PARAM_LIFETIME_MINUTES = "lifetime_minutes"

    private const val PARAM_GEOFENCE_LIMIT_REACHED = "geofence_limit_reached"

    private const val PARAM_TYPE = "type"
    private const val PARAM_FREQUENCY = "frequency"
    private const val PARAM_PRICE = "price"

    /**
     * Each reason supplies its own small map, which the interrupted report nests whole under the
     * interruption_reason key rather than merging it into the top-level parameters.
     */
    sealed class InterruptReason {
        abstract val trackingValue: Map<String, *>

        object Foreground : InterruptReason() {
            override val trackingValue: Map<String, *>
                get() = mapOf(PARAM_FOREGROUND to true.toString())
        }

        /**
         * elapsedTime is in milliseconds; toMinutes truncates, so 150000 ms becomes 2 before
         * ceilInRange is applied.
         */
        data class Frequency(val elapsedTime: Long) : InterruptReason() {
            override val trackingValue: Map<String, *>
                get() = mapOf(
                    PARAM_MINUTES_ELAPSED_SINCE_LAST_NOTIFICATION to
                        TimeUnit.MILLISECONDS.toMinutes(elapsedTime).ceilInRange(1, 1).toString()
                )
        }

        /**
         * The raw speed is not sent; it is replaced by a band label such as "3.3-5.3".
         */
        data class Speed(val speedKilometersPerHour: Float) : InterruptReason() {
            override val trackingValue: Map<String, *>
                get() = mapOf(PARAM_SPEED_KILOMETERS_PER_HOUR to getRangeOfSpeed(speedKilometersPerHour))
        }

        /**
         * Reports the hours value under geofence_lifetime_hours, passed through ceilInRange(1, 1).
         */
        data class ValidityHours(val notificationLifetimeHours: Long) : InterruptReason() {
            override val trackingValue: Map<String, *>
                get() = mapOf(PARAM_GEOFENCE_LIFETIME_HOURS to notificationLifetimeHours.ceilInRange(1, 1).toString())
        }

        /**
         * Sends the hour as given, with no rounding.
         */
        data class AcceptableHour(val hour: Int) : InterruptReason() {
            override val trackingValue: Map<String, *>
                get() = mapOf(PARAM_CURRENT_HOUR to hour.toString())
        }
    }

    /**
     * Each optional part of the step result adds its keys only when present, so a fetch with no
     * location or settings still reports the network status.
     */
    fun trackFetchResult(
        data: GeofenceStepResult,
        dateTimeProvider: DateTimeProvider
    ) {
        // Values are strings, except that the map type would accept any object.
        val params = mutableMapOf<String, Any>()
        // Minutes since the last track, truncated by toMinutes; with now at 1,000,000 ms and
        // lastTrackMs at 400,000 this gives 10 before ceilInRange(10, 10).
        data.lastTrackMs?.let {
            params[PARAM_INTERVAL_MINUTES] = TimeUnit.MILLISECONDS.toMinutes(dateTimeProvider.now() - it)
                .ceilInRange(10, 10)
                .toString()
        }
        params[PARAM_NETWORK_STATUS] = data.connectionStatus.toTrackingValue()
        params.putIfNotNull(PARAM_LOCATION_STATUS, data.locationStatus?.value)
        // Accuracy, location age, speed and distance all depend on the location, so they are
        // skipped together when it is null.
        if (data.location != null) {
            params[PARAM_LOCATION_ACCURACY_METERS] = data.location.accuracy.toDouble().roundInRange(10.0, 10.0).toString()
            params[PARAM_LOCATION_AGE_SECONDS] = TimeUnit.MILLISECONDS.toSeconds(dateTimeProvider.now() - data.location.time)
                .ceilInRange(10, 10)
                .toString()
            // run brings toKmh, declared inside GeoNotificationsInteractorImpl, into scope so the
            // location speed can be converted before banding.
            params[PARAM_SPEED_KILOMETERS_PER_HOUR] =
                getRangeOfSpeed(GeoNotificationsInteractorImpl.run { data.location.speed.toKmh() })
            // Distance is only measured when a previous track position exists; it uses coarser
            // roundInRange(10.0, 20.0) arguments than accuracy does.
            data.lastTrackPosition?.let {
                val distance = DistanceUtils.distanceBetween(it, data.location.toPosition())
                params[PARAM_DISTANCE_METERS] = distance.roundInRange(10.0, 20.0).toString()
            }
        }
        // Any nonzero minPrice counts as a set minimum, and only the bookmarked type counts as
        // favorites only.
        data.userSettings?.let {
            params[PARAM_MIN_PRICE_SETTLED] = (it.minPrice != 0).toString()
            params[PARAM_FAVORITES_ONLY] = (it.notificationType == NotificationType.NOTIFY_BOOKMARKED).toString()
        }
        // Echoes the experiment configuration in force for this step so results can be grouped by
        // it.
        data.experimentParameters?.let {
            params[PARAM_REGION_SIDE_METERS] = it.regionSide.toString()
            params[PARAM_REGION_ZOOM] = it.regionZoom.toString()
            params[PARAM_GEOFENCE_RADIUS] = it.geofenceRadius.toString()
            params[PARAM_GEOFENCE_MAX_COUNT] = it.geofencesMaxCount.toString()
        }
        params.putIfNotNull(PARAM_BALLOONS_COUNT, data.balloonsCurrentStep?.size?.toString())
        // The non-empty check keeps the division away from zero; with 3 balloons near the user out
        // of 12 in the step the ratio is 25.0 before roundInRange(1.0, 5.0).
        if (data.balloonsNearUser != null && data.balloonsCurrentStep != null && data.balloonsCurrentStep.isNotEmpty()) {
            params[PARAM_BALLOONS_COUNT_NEAREST_PERCENTS] = (
                (data.balloonsNearUser.size.toDouble() / data.balloonsCurrentStep.size * 100)
                    .roundInRange(1.0, 5.0)
                ).toString()
        }
        // The error is sent through its toString form.
        if (data.geofencingError != null) {
            params[PARAM_GEOFENCE_ERROR] = data.geofencingError.toString()
        }

        trackEvent(EVENT_GEO_NOTIFICATIONS_FETCH, params)
    }

    /**
     * Uses the base map and adds only the reason's nested map.
     */
    fun trackGeoNotificationInterrupted(
        source: NotificationSource,
        distanceMeters: Double,
        locationAccuracy: Float?,
        locationCreationTimeMs: Long?,
        geoExperimentParams: GeoPushExperimentParameters,
        geoFenceCreateionTimeMs: Long,
        interruptionReason: InterruptReason,
        dateTimeProvider: DateTimeProvider
    ) {
        val params = generateBasicGeoNotificationParams(
            source,
            distanceMeters,
            locationAccuracy,
            locationCreationTimeMs,
            geoExperimentParams,
            geoFenceCreateionTimeMs,
            dateTimeProvider
        ).apply {
            // Stored as a map value, not flattened, so the reason's own keys sit one level down.
            this[PARAM_INTERRUPTION_REASON] = interruptionReason.trackingValue
        }
        trackEvent(EVENT_GEO_NOTIFICATIONS_INTERRUPTED, params)
    }

    /**
     * Adds the deletion outcome and display limits to the base map, reporting how many older
     * notifications were cleared to make room and how many remain active.
     */
    fun trackGeoNotificationShown(
        source: NotificationSource,
        distanceMeters: Double,
        locationAccuracy: Float?,
        locationCreationTimeMs: Long?,
        geoExperimentParams: GeoPushExperimentParameters,
        geoFenceCreateionTimeMs: Long,
        deleteResult: NotificationsDeleteResult,
        dateTimeProvider: DateTimeProvider
    ) {
        val params = generateBasicGeoNotificationParams(
            source,
            distanceMeters,
            locationAccuracy,
            locationCreationTimeMs,
            geoExperimentParams,
            geoFenceCreateionTimeMs,
            dateTimeProvider
        ).apply {
            // Counts from the delete result are sent next to the experiment limits that drove
            // them, so the two can be compared per event.
            this[PARAM_REMOVED_BY_GEOFENCE_RADIUS] = deleteResult.irrelevantNotificationsDeleted.toString()
            this[PARAM_MANDATORY_VALIDITY_SECONDS] = geoExperimentParams.mandatoryValiditySeconds.toString()
            this[PARAM_REMOVED_BY_MAX_COUNT] = deleteResult.oldNotificationsByMaxCountDeleted.toString()
            this[PARAM_DISPLAY_MAX_COUNT] = geoExperimentParams.displayMaxCount.toString()
            this[PARAM_ACTIVE_NOTIFICATIONS_COUNT] = deleteResult.activeNotifications.toString()
        }
        trackEvent(EVENT_GEO_NOTIFICATIONS_SHOWN, params)
    }

    /**
     * Builds the keys common to interrupted and shown events and returns a mutable map so each
     * caller can add its own.
     */
    private fun generateBasicGeoNotificationParams(
        source: NotificationSource,
        distanceMeters: Double,
        locationAccuracy: Float?,
        locationCreationTimeMs: Long?,
        geoExperimentParams: GeoPushExperimentParameters,
        geoFenceCreateionTimeMs: Long,
        dateTimeProvider: DateTimeProvider
    ): MutableMap<String, Any> {
        // Location status is fixed to RECEIVED here whatever accuracy or creation time are passed;
        // distance is rounded and then truncated to a whole number by toLong.
        val params = mutableMapOf<String, Any>(
            PARAM_SOURCE to source.trackingValue,
            PARAM_DISTANCE_METERS to distanceMeters.roundInRange(10.0, 10.0).toLong().toString(),
            PARAM_LOCATION_STATUS to GeofenceStepResult.LocationStatus.RECEIVED.value
        )
        // Accuracy and location age are optional and left out when null.
        locationAccuracy?.let {
            params[PARAM_LOCATION_ACCURACY_METERS] = it.toDouble().roundInRange(10.0, 10.0).toLong().toString()
        }
        locationCreationTimeMs?.let {
            params[PARAM_LOCATION_AGE_SECONDS] = TimeUnit.MILLISECONDS.toSeconds(dateTimeProvider.now() - it)
                .ceilInRange(10, 10)
                .toString()
        }
        // These experiment values are sent unrounded, as configured.
        params[PARAM_GEOFENCE_VALIDITY_HOURS] = geoExperimentParams.geofenceValidityHours.toString()
        params[PARAM_GEOFENCE_RADIUS] = geoExperimentParams.geofenceRadius.toString()
        // Geofence age in minutes from its creation time, truncated by toMinutes before
        // ceilInRange(10, 10).
        params[PARAM_GEOFENCE_AGE_MINUTES] = TimeUnit.MILLISECONDS.toMinutes(dateTimeProvider.now() - geoFenceCreateionTimeMs)
            .ceilInRange(10, 10)
            .toString()
        params[PARAM_MAX_ACCEPTABLE_SPEED] = geoExperimentParams.maxSpeedKmh.toString()
        params[PARAM_ACCEPTABLE_START_HOUR] = geoExperimentParams.acceptableStartHour.toString()
        params[PARAM_ACCEPTABLE_END_HOUR] = geoExperimentParams.acceptableEndHour.toString()
        return params
    }

    /**
     * Speeds below 2.2 and from 20 up are handled first, so the else branch only sees values in
     * between and both lookups find a neighbour; 4.0 gives floor 3.3 and higher 5.3, so "3.3-5.3",
     * and exactly 10 gives "10-12" because floor includes the value itself.
     */
    private fun getRangeOfSpeed(speed: Float): String =
        when {
            // Yields "0-2.2"; a speed of 25 yields "20+" on the next branch.
            speed < 2.2f -> "0-${removeZerosInTheEnd(2.2f)}"
            speed >= 20 -> "${removeZerosInTheEnd(20f)}+"
            else -> {
                // floor returns the largest boundary not above speed, higher the smallest strictly
                // above it.
                val floor = SPEEDS.floor(speed)!!
                val higher = SPEEDS.higher(speed)!!
                "${removeZerosInTheEnd(floor)}-${removeZerosInTheEnd(higher)}"
            }
        }

    /**
     * Whole values print without a fraction, so 20f becomes "20" and 2.2f stays "2.2".
     */
    private fun removeZerosInTheEnd(value: Float) =
        if (value % 1 == 0f) value.toInt().toString() else value.toString()

    /**
     * Lifetime is measured from creationTimeMs to now in whole minutes, then passed through
     * ceilInRange(1, 1).
     */
    fun trackNotificationInteraction(action: Action, creationTimeMs: Long, dateTimeProvider: DateTimeProvider) {
        val lifetime = TimeUnit.MILLISECONDS.toMinutes(dateTimeProvider.now() - creationTimeMs)
        trackEvent(
            EVENT_GEO_NOTIFICATIONS_INTERACTION,
            mapOf(
                PARAM_ACTION to action.trackingValue,
                PARAM_LIFETIME_MINUTES to lifetime.ceilInRange(1, 1).toString()
            )
        )
    }

    /**
     * User actions on a geo notification; trackingValue is the string sent under the action key.
     */
    enum class Action(val trackingValue: String) {
        CLICK("click"),
        DELETE("delete")
    }

    /**
     * Sends the event with no parameters.
     */
    fun trackNotificationsConfirmationInterrupted() {
        trackEvent(EVENT_GEO_NOTIFICATIONS_CONFIRMATION_INTERRUPTED)
    }

    /**
     * Reports the frequency by its minutesValue, not by its enum name.
     */
    fun trackNotificationsFrequencyChanged(frequency: NotificationFrequency) {
        trackEvent(
            EVENT_GEO_NOTIFICATIONS_FREQUENCY_CHANGED,
            mapOf(PARAM_FREQUENCY to frequency.minutesValue.toString())
        )
    }

    /**
     * The amount is sent formatted by formatMoney rather than as a raw number.
     */
    fun trackNotificationsMinRewardChanged(minReward: BigDecimal) {
        trackEvent(
            EVENT_GEO_NOTIFICATIONS_MIN_REWARD_CHANGED,
            mapOf(PARAM_PRICE to formatMoney(minReward))
        )
    }

    /**
     * Each setting that changed emits its own event, so one call can produce zero to three events;
     * type changes are attributed to the settings screen.
     */
    fun trackNotificationsSettingsChanged(
        oldProperties: GeoPushNotificationProperties,
        newProperties: GeoPushNotificationProperties
    ) {
        if (oldProperties.notificationType != newProperties.notificationType) {
            trackNotificationsTypeChanged(newProperties.notificationType, ChangeSource.SETTINGS)
        }
        // Integer division by 10 drops the last digit before dividing by 10.0, so a minPrice of
        // 1234 becomes 12.3; two prices differing only in that digit compare equal and report
        // nothing.
        val oldMinReward = toMoney(oldProperties.minPrice / 10 / 10.0)
        val newMinReward = toMoney(newProperties.minPrice / 10 / 10.0)
        // Compares the converted amounts, so the reported value is the converted new price.
        if (oldMinReward != newMinReward) {
            trackNotificationsMinRewardChanged(newMinReward)
        }
        if (oldProperties.notificationFrequency != newProperties.notificationFrequency) {
            trackNotificationsFrequencyChanged(newProperties.notificationFrequency)
        }
    }

    /**
     * Shared by the settings comparison and by direct callers, which pass their own ChangeSource.
     */
    fun trackNotificationsTypeChanged(
        type: NotificationType,
        source: ChangeSource
    ) {
        trackEvent(
            EVENT_GEO_NOTIFICATIONS_TYPE_CHANGED,
            mapOf(
                PARAM_TYPE to type.trackingValue,
                PARAM_SOURCE to source.trackingValue
            )
        )
    }

    /**
     * Where a notification type change came from; trackingValue is sent under the source key, the
     * same key that notification events use for NotificationSource.
     */
    enum class ChangeSource(val trackingValue: String) {
        SETTINGS("settings"),
        MAP("map")
    }
}
