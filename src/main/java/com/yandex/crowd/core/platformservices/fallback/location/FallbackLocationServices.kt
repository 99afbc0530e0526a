/*
 * Provides location, location settings and geofencing services using only the device's location
 * manager, which each class takes from the context when it is built. Location reads and updates go
 * through that manager. The settings check asks whether a provider is on. Geofencing refuses all
 * work and reports room for no geofences.
 */
package com.yandex.crowd.core.platformservices.fallback.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.yandex.crowd.core.platformservices.common.PlatformServicesCodes
import com.yandex.crowd.core.platformservices.common.location.GeofencingError
import geofencing.GeofencingRequest
import geofencing.GeofencingService
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import location.FusedLocationService
import location.LocationRequest
import location.LocationSettingsRequest
import location.SettingsService

/**
 * Location through the device's own location manager, for devices without mobile services; the
 * caller holds the location permission.
 */
@SuppressLint("MissingPermission")
internal class FallbackFusedLocationService(context: Context) : FusedLocationService {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Only enabled providers are read, and the newest fix by time wins. When no provider has a
     * fix, the callable returns null, so the Maybe completes empty.
     */
    override fun lastLocation(): Maybe<Location> = Maybe.fromCallable {
        locationManager.getProviders(true)
            .mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
    }

    /**
     * Of the request, only its interval is used. Updates come from the GPS provider alone, with a
     * minimum distance of zero, and the listener is called on the main looper.
     */
    override fun locationUpdates(request: LocationRequest.() -> Unit): Observable<Location> =
        Observable.create { emitter ->
            val locationRequest = LocationRequest().apply(request)
            val listener = LocationListener { emitter.onNext(it) }
            // Set before the updates are requested, so disposing, even right after subscribing,
            // removes the listener. An exception thrown by the request call reaches the observer
            // as an error.
            emitter.setCancellable { locationManager.removeUpdates(listener) }
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                locationRequest.interval,
                0f,
                listener,
                Looper.getMainLooper()
            )
        }
}

/** Location is on when any provider of the device's location manager is. */
internal class FallbackSettingsService(private val context: Context) : SettingsService {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    override fun checkLocationSettings(request: LocationSettingsRequest.() -> Unit): Completable =
        Completable.defer {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            ) {
                Completable.complete()
            } else {
                // Either provider being on is enough. Only when both GPS and network are off does
                // the check fail, with an error that carries the location settings code.
                Completable.error(
                    LocationSettingsResolvableError(context, PlatformServicesCodes.LOCATION_SETTINGS, "location is off")
                )
            }
        }
}

/** Geofences need mobile services: without them, every request fails as not available. */
internal class FallbackGeofencingService : GeofencingService {

    /**
     * The error is built when the method is called, so every subscriber to this Completable gets
     * the same instance.
     */
    override fun addGeofences(request: GeofencingRequest.() -> Unit): Completable = Completable.error(notAvailable())

    override fun removeGeofences(ids: List<String>): Completable = Completable.error(notAvailable())

    /**
     * Zero tells callers that no geofence can be added here.
     */
    override fun maxGeofencesCount(): Int = 0

    private fun notAvailable() =
        GeofencingError(GEOFENCE_NOT_AVAILABLE, PlatformServicesCodes.GEOFENCING, "geofencing is not available")

    private companion object {
        // The status code that Google Play services gives when geofencing is not available.
        const val GEOFENCE_NOT_AVAILABLE = 1000
    }
}
