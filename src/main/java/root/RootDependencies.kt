package root

import dependencies.AppDependencies
import geofencing.GeofenceReceiverDelegate

/**
 * What the signed-in worker's component hands to the platform's receivers, such as the geofence
 * receiver, which look it up from the application.
 */
interface RootDependencies : AppDependencies {

    val geofenceReceiverDelegates: Set<GeofenceReceiverDelegate>
}
