/*
 * Receives geofence broadcasts and converts the platform event into the app's geofence event. It
 * then hands that event to every delegate listed in the root dependencies.
 */
package com.yandex.crowd.core.platformservices.gms.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.GeofencingEvent
import ya.DependencyLocator
import geofencing.GeofenceReceiverDelegate
import root.RootDependencies

class GmsGeofenceReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        // Returns quietly when the intent holds no geofencing event or when the conversion yields
        // null.
        val geofencingEvent = GeofencingEvent.fromIntent(intent) ?: return
        val result = geofencingEvent.toGeofenceEvent() ?: return
        getReceiverDelegates(context).forEach { delegate -> delegate.onReceived(result) }
    }

    /**
     * Falls back to an empty set when the root dependencies cannot be found, and then no delegate
     * is called.
     */
    private fun getReceiverDelegates(context: Context): Set<GeofenceReceiverDelegate> {
        return DependencyLocator.findDependencies(
            context,
            RootDependencies::class.java
        )?.geofenceReceiverDelegates ?: emptySet()
    }

    companion object
}
