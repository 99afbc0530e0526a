/*
 * Holds the geo notification settings as an immutable data class. Every property has a default
 * taken from a companion constant, so a caller can set any subset by name and get defaults for the
 * rest. The companion also holds one string key for each of the fourteen properties. The nested
 * MapLocation enum turns raw strings into values for openMapLocation. Nothing here checks ranges
 * or how the values relate, such as the start hour against the end hour; equals, copy and toString
 * come from the data class.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.entities

import kotlin.toBigDecimal as asBigDecimal
import java.math.BigDecimal

data class GeoPushExperimentParameters(
    val regionSide: Int = REGION_SIDE_DEFAULT_VALUE,
    val regionZoom: Int = REGION_ZOOM_DEFAULT_VALUE,
    val geofenceRadius: Int = GEOFENCE_RADIUS_DEFAULT_VALUE,
    val geofenceValidityHours: Int = GEOFENCE_VALIDITY_HOURS_DEFAULT_VALUE,
    val maxSpeedKmh: Int = KM_PERR_HOUR_MAX_SPEED_DEFAULT_VALUE,
    val acceptableStartHour: Int = ACCEPTABLE_START_HOUR_DEFAULT_VALUE,
    val acceptableEndHour: Int = ACCEPTABLE_END_HOUR_DEFAULT_VALUE,
    val mandatoryValiditySeconds: Int = MANDATORY_VALIDITY_SECONDS_DEFAULT_VALUE,
    val displayMaxCount: Int = DISPLAY_MAX_COUNT_DEFAULT_VALUE,
    val displayedMuteByTasksHours: Int = DISPLAYED_MUTE_BY_TASK_HOURS_DEFAULT_VALUE,
    val displayedMuteByLocationHours: Int = DISPLAYED_MUTE_BY_LOCATION_HOURS_DEFAULT_VALUE,
    val maxPrice: BigDecimal = MAX_PRICE_DEFAULT_VALUE,
    val openMapLocation: MapLocation = OPEN_MAP_LOCATION_DEFAULT_VALUE,
    val geofencesMaxCount: Int = GEOFENCES_MAX_COUNT_DEFAULT_VALUE

) {
    companion object {

        /**
         * Converting the Double 2.0 gives a BigDecimal with scale 1, so BigDecimal.equals returns
         * false against a value such as BigDecimal("2"), while compareTo treats the two as equal.
         */
        val MAX_PRICE_DEFAULT_VALUE = 2.0.asBigDecimal()
        val OPEN_MAP_LOCATION_DEFAULT_VALUE = MapLocation.USER_LOCATION

        const val REGION_SIDE_DEFAULT_VALUE = 2000
        const val REGION_ZOOM_DEFAULT_VALUE = 16
        const val GEOFENCE_RADIUS_DEFAULT_VALUE = 100
        const val GEOFENCE_VALIDITY_HOURS_DEFAULT_VALUE = 12
        const val KM_PERR_HOUR_MAX_SPEED_DEFAULT_VALUE = 15
        const val ACCEPTABLE_START_HOUR_DEFAULT_VALUE = 9
        const val ACCEPTABLE_END_HOUR_DEFAULT_VALUE = 21
        const val MANDATORY_VALIDITY_SECONDS_DEFAULT_VALUE = 900
        const val DISPLAY_MAX_COUNT_DEFAULT_VALUE = 10
        const val DISPLAYED_MUTE_BY_TASK_HOURS_DEFAULT_VALUE = 48
        const val DISPLAYED_MUTE_BY_LOCATION_HOURS_DEFAULT_VALUE = 2
        const val GEOFENCES_MAX_COUNT_DEFAULT_VALUE = 100

        /**
         * Each key lines up with the property of the same meaning; for example,
         * PARAM_GEOFENCES_MAX_COUNT pairs with geofencesMaxCount even though its name drops the
         * NAME part.
         */
        const val PARAM_NAME_REGION_SIDE = "geoNotificationsRegionSide"
        const val PARAM_NAME_REGION_ZOOM = "geoNotificationsRegionZoom"
        const val PARAM_NAME_GEOFENCE_RADIUS = "geoNotificationsGeofenceRadius"
        const val PARAM_NAME_GEOFENCE_VALIDITY_HOURS = "geoNotificationsGeofenceValidityHours"
        const val PARAM_NAME_KM_PERR_HOUR_MAX_SPEED = "geoNotificationsKmPerHourMaxSpeed"
        const val PARAM_NAME_ACCEPTABLE_START_HOUR = "geoNotificationsAcceptableStartHour"
        const val PARAM_NAME_ACCEPTABLE_END_HOUR = "geoNotificationsAcceptableEndHour"
        const val PARAM_NAME_MANDATORY_VALIDITY_SECONDS = "geoNotificationsMandatoryValiditySeconds"
        const val PARAM_NAME_DISPLAY_MAX_COUNT = "geoNotificationsDisplayMaxCount"
        const val PARAM_NAME_DISPLAYED_MUTE_BY_TASK_HOURS =
            "geoNotificationsDisplayedMuteByTasksHours"
        const val PARAM_NAME_DISPLAYED_MUTE_BY_LOCATION_HOURS =
            "geoNotificationsDisplayedMuteByLocationHours"
        const val PARAM_NAME_MAX_PRICE = "geoNotificationsMaxPrice"
        const val PARAM_NAME_OPEN_MAP_LOCATION = "geoNotificationsOpenMapLocation"
        const val PARAM_GEOFENCES_MAX_COUNT = "geoNotificationsGeofencesMaxCount"
    }

    /**
     * Each constant carries the exact raw string it is parsed from and written as.
     */
    enum class MapLocation(val raw: String) {
        USER_LOCATION("user_location"),
        TASK_LOCATION("task_location");

        companion object {
            /**
             * Matching is exact and case-sensitive against raw, so "USER_LOCATION" or an unknown
             * string returns null rather than a default.
             */
            fun fromString(raw: String): MapLocation? {
                return values().find { it.raw == raw }
            }
        }
    }
}
