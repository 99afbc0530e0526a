package geofencing

/** How the device crossed a geofence. */
enum class GeofenceTransition {
    ENTER,
    EXIT,
    DWELL
}
