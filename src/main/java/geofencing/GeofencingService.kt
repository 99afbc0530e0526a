package geofencing

import io.reactivex.Completable

/**
 * Registers the geofences that the platform watches; each crossing reaches the geofence receiver,
 * which hands it to the [GeofenceReceiverDelegate]s.
 */
interface GeofencingService {

    fun addGeofences(request: GeofencingRequest.() -> Unit): Completable

    fun removeGeofences(ids: List<String>): Completable

    /** How many geofences the platform watches at once for one application. */
    fun maxGeofencesCount(): Int
}

/** The geofences to add and the transition that fires for a device already inside one. */
class GeofencingRequest {

    val geofences = mutableListOf<Geofence>()

    var initialTrigger: GeofenceTransition? = null
        private set

    fun addGeofence(geofence: Geofence.() -> Unit) {
        geofences.add(Geofence().apply(geofence))
    }

    fun setInitialTrigger(transition: GeofenceTransition) {
        initialTrigger = transition
    }
}

/** A circle that the platform watches until it expires. */
class Geofence {

    var requestId: String = ""
        private set
    var latitude: Double = 0.0
        private set
    var longitude: Double = 0.0
        private set
    var radius: Float = 0f
        private set
    var expirationTimeInMillis: Long = -1
        private set
    val transitionTypes = mutableSetOf<GeofenceTransition>()

    fun setRound(latitude: Double, longitude: Double, radius: Float) {
        this.latitude = latitude
        this.longitude = longitude
        this.radius = radius
    }

    fun setExpirationTimeInMillis(duration: Long) {
        expirationTimeInMillis = duration
    }

    fun setRequestId(id: String) {
        requestId = id
    }

    fun addTransitionType(transition: GeofenceTransition) {
        transitionTypes.add(transition)
    }
}
