/*
 * Robolectric test that GmsGeofenceReceiver turns platform geofencing intents into GeofenceEvent
 * callbacks on the delegates the application exposes. The test application is its own
 * DependencyResolver, answering RootDependencies with itself, and its single delegate records
 * events in arrival order. Two broadcasts are sent. The first carries an entering transition and
 * one parcelled geofence, and must yield a Triggered event with that transition and id. The second
 * carries only an error code, and must yield a Failure whose error is a GeofencingError.
 */
package com.yandex.crowd.core.platformservices.gms.location

import android.app.Application
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.Geofence
import com.yandex.crowd.core.platformservices.common.location.GeofencingError
import dependencies.AppDependencies
import dependencies.DependencyResolver
import geofencing.GeofenceEvent
import geofencing.GeofenceReceiverDelegate
import geofencing.GeofenceTransition
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import root.RootDependencies

@RunWith(RobolectricTestRunner::class)
@Config(application = GmsGeofenceReceiverTest.WorkerApplication::class)
class GmsGeofenceReceiverTest {

    class WorkerApplication : Application(), DependencyResolver, RootDependencies, GeofenceReceiverDelegate {
        val events = mutableListOf<GeofenceEvent>()

        override val geofenceReceiverDelegates: Set<GeofenceReceiverDelegate> = setOf(this)

        override fun onReceived(event: GeofenceEvent) {
            events.add(event)
        }

        override fun find(clazz: Class<out AppDependencies>): AppDependencies? =
            if (clazz == RootDependencies::class.java) this else null
    }

    @Test
    fun theGeofencesThatTheDeviceEntersAndThePlatformsFailuresReachTheWorkersDelegates() {
        val application = ApplicationProvider.getApplicationContext<WorkerApplication>()
        val geofence = Geofence.Builder()
            .setRequestId("g1")
            .setCircularRegion(55.7, 37.6, 100f)
            .setExpirationDuration(Geofence.NEVER_EXPIRE)
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
            .build()
        // The geofence is carried in the intent as the marshalled bytes of its Parcel, one byte
        // array per geofence in a list.
        val parcel = Parcel.obtain()
        (geofence as Parcelable).writeToParcel(parcel, 0)
        val entered = Intent()
            .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(parcel.marshall()))
        // marshall has already returned its own byte array, so the parcel can be recycled before
        // the intent is used.
        parcel.recycle()

        GmsGeofenceReceiver().onReceive(application, entered)
        // This intent holds neither a transition nor geofences, only the error code.
        GmsGeofenceReceiver().onReceive(application, Intent().putExtra("gms_error_code", 1000))

        val triggered = application.events[0] as GeofenceEvent.Triggered
        assertEquals(GeofenceTransition.ENTER, triggered.transition)
        assertEquals(listOf("g1"), triggered.geofenceIds)
        assertTrue((application.events[1] as GeofenceEvent.Failure).error is GeofencingError)
        // Exactly two events are recorded, one for each broadcast.
        assertEquals(2, application.events.size)
    }
}
