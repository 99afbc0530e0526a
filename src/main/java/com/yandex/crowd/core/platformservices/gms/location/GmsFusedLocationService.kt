/*
 * Wraps the Play services fused location client. The last location is read lazily, and each
 * subscription to updates registers its own callback on the main looper, which is removed on
 * dispose.
 */
package com.yandex.crowd.core.platformservices.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import io.reactivex.Maybe
import io.reactivex.Observable
import location.FusedLocationService
import location.LocationRequest

/** The fused location provider of Google Play services; the caller holds the location permission. */
@SuppressLint("MissingPermission")
internal class GmsFusedLocationService(context: Context) : FusedLocationService {

    private val client = LocationServices.getFusedLocationProviderClient(context)

    /**
     * defer asks the client again on each subscription rather than once.
     */
    override fun lastLocation(): Maybe<Location> = Maybe.defer { client.lastLocation.toMaybe() }

    override fun locationUpdates(request: LocationRequest.() -> Unit): Observable<Location> =
        Observable.create { emitter ->
            val callback = object : LocationCallback() {
                override fun onLocationResult(result: LocationResult) {
                    // One result may carry several fixes, and each is emitted in the order of the
                    // batch.
                    result.locations.forEach(emitter::onNext)
                }
            }
            // Registered before the request, so disposal always unregisters the callback.
            emitter.setCancellable { client.removeLocationUpdates(callback) }
            // A failed registration ends the stream. tryOnError drops the failure if the
            // subscriber is already gone.
            client.requestLocationUpdates(LocationRequest().apply(request).toGmsRequest(), callback, Looper.getMainLooper())
                .addOnFailureListener { emitter.tryOnError(it) }
        }
}
