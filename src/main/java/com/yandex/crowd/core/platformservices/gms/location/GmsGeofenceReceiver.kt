package com.yandex.crowd.core.platformservices.gms.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ya.DependencyLocator
import geofencing.GeofenceReceiverDelegate
import geofencing.RootDependencies

class GmsGeofenceReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        val geofencingEvent = y5.g_2.a(intent)
        val result = y5.h_2.a(geofencingEvent)
        // Every delegate receives the same result, in the set's iteration order.
        getReceiverDelegates(context).forEach { delegate -> delegate.onReceived(result) }
    }

    /**
     * If the dependencies can't be found, the set is empty and the event is dropped without error.
     */
    private fun getReceiverDelegates(context: Context): Set<GeofenceReceiverDelegate> {
        return DependencyLocator.findDependencies(
            context,
            RootDependencies::class.java
        )?.geofenceReceiverDelegates ?: emptySet()
    }

    companion object
}
