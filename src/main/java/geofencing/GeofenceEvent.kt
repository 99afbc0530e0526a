package geofencing

import android.location.Location

/** A crossing of geofences that the platform reports, or its failure to tell. */
sealed class GeofenceEvent {

    /** [location] is where the device was when it crossed, when the platform knows it. */
    class Triggered(
        val transition: GeofenceTransition,
        val geofenceIds: List<String>,
        val location: Location?
    ) : GeofenceEvent()

    class Failure(val error: Throwable) : GeofenceEvent()
}
