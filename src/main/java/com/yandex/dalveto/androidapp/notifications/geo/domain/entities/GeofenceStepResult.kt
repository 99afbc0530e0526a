/*
 * Holds what one geofence step gathered: connectivity, location permission, the last tracked fix,
 * the current location and its status, settings, nearby and distant map balloons, geofence data
 * and any geofencing error. Only the connection status and the permission flag must be given;
 * every other field defaults to null, so a result can be built from whatever a step has gathered.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.entities

import android.location.Location
import com.yandex.crowd.core.platformservices.common.location.GeofencingError
import com.yandex.dalveto.androidapp.resources.map.balloon.MapBalloon
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.GeoPushNotificationProperties
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position
import com.yandex.dalveto.androidapp.ConnectionStatus as ConnectionType

data class GeofenceStepResult (
    val connectionStatus : ConnectionType,
    val accessFineLocationPermissionGranted: Boolean,
    val lastTrackMs: Long? = null,
    val lastTrackPosition: Position? = null,
    val location: Location? = null,
    val position: Position? = null,
    val locationStatus : LocationStatus? = null,
    val experimentParameters : GeoPushExperimentParameters? = null,
    val userSettings : GeoPushNotificationProperties? = null,
    val balloonsCurrentStep : List<MapBalloon>? = null,
    val balloonsNearUser : List<BalloonWithDistance>? = null,
    val balloonsDistantFromUser : List<BalloonWithDistance>? = null,
    val geofenceData: List<GeofenceData>? = null,
    val geofencingError : GeofencingError? = null){

    /**
     * Pairs a balloon with its distance; the near and distant lists hold these.
     */
    data class BalloonWithDistance(val balloon: MapBalloon, val distance: Double)

    enum class LocationStatus(val value: String){
        /**
         * RECEIVED and RECEIVED_BUT_SHOULD_BE_IGNORED share the value "received", so the string
         * alone cannot tell them apart.
         */
        RECEIVED("received"),
        RECEIVED_BUT_SHOULD_BE_IGNORED("received"),
        NO_PERMISSION("no_permission"),
        NO_LOCATION("no_location"),
        OFFLINE("offline"),
        UNKNOWN("unknown")
    }
}
