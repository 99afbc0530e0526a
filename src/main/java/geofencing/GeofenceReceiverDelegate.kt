package geofencing

/** Receives each geofencing event that the platform's geofence receiver gets. */
interface GeofenceReceiverDelegate {

    fun onReceived(event: GeofenceEvent)
}
