/*
 * Turns the app's geofencing requests into Google Play services calls, and turns the platform's
 * geofencing intents back into app events. addGeofences fills an app-side request from the
 * caller's lambda. It maps each geofence and its transitions to the platform builders and
 * registers them all against one broadcast PendingIntent aimed at GmsGeofenceReceiver.
 * removeGeofences drops geofences by request id. When either call fails with an ApiException, the
 * failure becomes a GeofencingError carrying the geofencing code and the status name; other errors
 * pass through unchanged. toGeofenceEvent is the receiving half: it turns an incoming
 * GeofencingEvent into a Failure, a Triggered event or null.
 */
package com.yandex.crowd.core.platformservices.gms.location

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent
import com.google.android.gms.location.LocationServices
import com.google.android.gms.common.api.ApiException
import com.yandex.crowd.core.platformservices.common.PlatformServicesCodes
import com.yandex.crowd.core.platformservices.common.location.GeofencingError
import geofencing.GeofenceEvent
import geofencing.GeofenceTransition
import geofencing.GeofencingRequest
import geofencing.GeofencingService
import io.reactivex.Completable

/**
 * Registers geofences with Google Play services; their crossings come to [GmsGeofenceReceiver].
 * The caller holds the background location permission.
 */
@SuppressLint("MissingPermission")
internal class GmsGeofencingService(private val context: Context) : GeofencingService {

    /**
     * The client is obtained once, when the service is built, and reused for every add and remove.
     */
    private val client = LocationServices.getGeofencingClient(context)

    /**
     * Built on first use and then shared, so every registration uses request code 0 and the same
     * intent. FLAG_UPDATE_CURRENT keeps that one PendingIntent instead of making new ones, and
     * FLAG_MUTABLE lets Play services fill in the event extras that the receiver reads.
     */
    private val pendingIntent: PendingIntent by lazy {
        PendingIntent.getBroadcast(
            context,
            0,
            Intent(context, GmsGeofenceReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
    }

    /**
     * defer runs the request lambda and the platform call only on subscription, so each
     * subscription registers again. A throw while building the request also reaches
     * onErrorResumeNext as an error.
     */
    override fun addGeofences(request: GeofencingRequest.() -> Unit): Completable = Completable.defer {
        val geofencing = GeofencingRequest().apply(request)
        // Transition types are OR-ed into one bit mask: ENTER with EXIT gives 1 or 2 = 3, and an
        // empty set folds to 0.
        val builder = com.google.android.gms.location.GeofencingRequest.Builder()
            .addGeofences(geofencing.geofences.map { geofence ->
                com.google.android.gms.location.Geofence.Builder()
                    .setRequestId(geofence.requestId)
                    .setCircularRegion(geofence.latitude, geofence.longitude, geofence.radius)
                    .setExpirationDuration(geofence.expirationTimeInMillis)
                    .setTransitionTypes(geofence.transitionTypes.fold(0) { types, type -> types or type.toGms() })
                    .build()
            })
        // The initial trigger is set only when the request names one; otherwise the builder's
        // default applies.
        geofencing.initialTrigger?.let { builder.setInitialTrigger(it.toGms()) }
        // Completes once Play services accepts the whole list, and fails with the task's exception
        // otherwise.
        client.addGeofences(builder.build(), pendingIntent).toCompletable()
    }.onErrorResumeNext { Completable.error(it.toGeofencingError()) }

    /**
     * Deferred so that the removal starts on each subscription; its errors are mapped as in
     * addGeofences.
     */
    override fun removeGeofences(ids: List<String>): Completable =
        Completable.defer { client.removeGeofences(ids).toCompletable() }
            .onErrorResumeNext { Completable.error(it.toGeofencingError()) }

    /**
     * A fixed limit rather than one asked of the platform, so callers can cap how many geofences
     * they register.
     */
    override fun maxGeofencesCount(): Int = MAX_GEOFENCES_COUNT

    private companion object {
        // Google Play services watches at most 100 geofences per application.
        const val MAX_GEOFENCES_COUNT = 100
    }
}

/**
 * The when has no else, so a new enum value will not compile until it is mapped here.
 */
private fun GeofenceTransition.toGms(): Int = when (this) {
    GeofenceTransition.ENTER -> com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_ENTER
    GeofenceTransition.EXIT -> com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_EXIT
    GeofenceTransition.DWELL -> com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_DWELL
}

/** What the platform's geofencing intent tells, or null when the intent holds no geofencing event. */
internal fun GeofencingEvent.toGeofenceEvent(): GeofenceEvent? {
    // An error event carries no transition, so it becomes a Failure with the platform error code
    // and no cause.
    if (hasError()) {
        return GeofenceEvent.Failure(geofencingError(errorCode, null))
    }
    // Any transition value other than the three known ones yields null instead of an event.
    val transition = when (geofenceTransition) {
        com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_ENTER -> GeofenceTransition.ENTER
        com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_EXIT -> GeofenceTransition.EXIT
        com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_DWELL -> GeofenceTransition.DWELL
        else -> return null
    }
    // triggeringGeofences may be null, so it is read as empty. Only the request ids are kept, in
    // the platform's order, along with the location that triggered the event.
    return GeofenceEvent.Triggered(
        transition,
        triggeringGeofences.orEmpty().map { it.requestId },
        triggeringLocation
    )
}

/**
 * Only ApiException carries a status code, so only it is wrapped; anything else, such as a throw
 * while building the request, passes on as is.
 */
private fun Throwable.toGeofencingError(): Throwable =
    if (this is ApiException) geofencingError(statusCode, this) else this

/**
 * The message is the platform's readable name for the status code.
 */
private fun geofencingError(statusCode: Int, cause: Throwable?) = GeofencingError(
    statusCode,
    PlatformServicesCodes.GEOFENCING,
    GeofenceStatusCodes.getStatusCodeString(statusCode),
    cause
)
