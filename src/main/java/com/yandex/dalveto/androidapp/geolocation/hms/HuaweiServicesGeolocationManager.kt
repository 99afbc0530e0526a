/*
 * Supplies device locations from the HMS fused location client as RxJava streams behind
 * GeolocationManager. Interactive requests first demand fine-location permission, then run the HMS
 * availability check and the settings check from HuaweiGeolocationSettings. Only after those steps
 * do they read locations, each passed through an accuracy-and-age filter. Continuous requests emit
 * the cached fix followed by live updates. Single requests take the filtered cached fix, or else
 * the first filtered live update. The silent variant shows no prompt and returns empty without
 * permission, and passive updates register a no-power request with no checks at all.
 */
package com.yandex.dalveto.androidapp.geolocation.hms

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationRequest.PRIORITY_HIGH_ACCURACY
import com.huawei.hms.location.LocationRequest.PRIORITY_NO_POWER
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import com.yandex.dalveto.androidapp.core.permissions.Permissions
import com.yandex.dalveto.androidapp.geolocation.GeolocationManager
import com.yandex.dalveto.androidapp.geolocation.LocationFilters
import com.yandex.dalveto.androidapp.task.workspace.UserInteractor
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class HuaweiServicesGeolocationManager(
    private val context: Context,
    private val permissions: Permissions,
    private val settings: HuaweiGeolocationSettings
) : GeolocationManager {

    /**
     * This one client serves every request made by this manager.
     */
    private val fusedLocationProvider: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    /**
     * Null arguments leave the library defaults untouched. For example, an interval of 5,000 ms is
     * raised to MIN_INTERVAL_MILLIS (15,000 ms), and a fastest interval of 2,000 ms is raised to
     * 5,000 ms.
     */
    private fun createLocationRequest(
        priority: Int, intervalInMillis: Long?, fastestIntervalInMillis: Long?,
        expirationDurationInMillis: Long?
    ): LocationRequest {
        val locationRequest = LocationRequest.create().setPriority(priority)
        expirationDurationInMillis?.let { locationRequest.setExpirationDuration(it) }
        intervalInMillis?.let { locationRequest.setInterval(it.coerceAtLeast(MIN_INTERVAL_MILLIS)) }
        fastestIntervalInMillis?.let { locationRequest.setFastestInterval(it.coerceAtLeast(MIN_FASTEN_INTERVAL_MILLIS)) }
        return locationRequest
    }

    /**
     * Unlike createLocationRequest, the interval here is passed through without the minimum clamp.
     */
    private fun createPassiveLocationRequest(minTimeInMillis: Long, minDistanceInMeters: Float): LocationRequest {
        return LocationRequest.create()
            .setPriority(PRIORITY_NO_POWER)
            .setInterval(minTimeInMillis)
            .setSmallestDisplacement(minDistanceInMeters)
    }

    @SuppressLint("MissingPermission")
    private fun lastLocation(filter: ObservableTransformer<Location, Location>): Observable<Location> {
        // When there is no cached location, the result is an empty Observable, which lets callers
        // fall through to live updates.
        return requestLastLocation()
            .toObservable()
            .compose(filter)
    }

    private fun locationUpdates(locationRequest: LocationRequest): Observable<Location> {
        // Each location result emits its most recent location, and null results are ignored. The
        // stream errors if registration fails and completes only if the registration task is
        // cancelled.
        return Observable.create<Location> { emiter ->

            val locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult?) {
                    locationResult?.let { emiter.onNext(it.lastLocation) }
                }
            }

            fusedLocationProvider
                .requestLocationUpdates(locationRequest, locationCallback, null)
                .apply {
                    addOnFailureListener {
                        emiter.onError(it)
                    }

                    addOnCanceledListener { emiter.onComplete() }
                }

            // Disposal unregisters the callback, so take(1) or firstElement downstream stops the
            // updates after one fix.
            emiter.setCancellable { fusedLocationProvider.removeLocationUpdates(locationCallback) }

        }
            .subscribeOn(Schedulers.io())
    }

    private fun requestLastLocation(): Maybe<Location> {
        return Maybe.create<Location> { emiter ->
            fusedLocationProvider
                .lastLocation
                .apply {
                    addOnCanceledListener { emiter.onComplete() }
                    addOnFailureListener { emiter.onError(it) }

                    // A successful task with no cached location completes the Maybe empty rather
                    // than erroring.
                    addOnSuccessListener { location ->
                        if (location != null) emiter.onSuccess(location) else emiter.onComplete()
                    }
                }
        }
            .subscribeOn(Schedulers.io())
    }

    @SuppressLint("MissingPermission")
    private fun someLocationFromUpdates(
        filter: ObservableTransformer<Location, Location>,
        locationRequest: LocationRequest
    ): Observable<Location> {
        return locationUpdates(locationRequest)
            .compose(filter)
            .take(1)
    }

    override fun requestLocationUpdates(
        userInteractor: UserInteractor,
        accuracyInMeters: Int,
        maxAgeInMillis: Long,
        minTimeInMillis: Long
    ): Observable<Location> {
        // minTimeInMillis becomes the update interval, so values under 15 seconds are raised to 15
        // seconds.
        val request = createLocationRequest(PRIORITY_HIGH_ACCURACY, minTimeInMillis, null, null)
        val filter = LocationFilters.filter(accuracyInMeters, maxAgeInMillis)
        // These steps run strictly in order. An error from the permission, availability or
        // settings step ends the stream before any location is read.
        return userInteractor.requestUndeclinable(ACCESS_FINE_LOCATION)
            .andThen(userInteractor.checkHuaweiServicesOnce())
            .andThen(settings.checkSettingsOnce(userInteractor, request))
            .andThen(
                Observable.concat(
                    lastLocation(filter),
                    locationUpdates(request).compose(filter)
                )
            )
    }

    override fun requestPassiveLocationUpdates(
        minTimeInMillis: Long,
        minDistanceInMeters: Float
    ): Observable<Location> {
        return locationUpdates(createPassiveLocationRequest(minTimeInMillis, minDistanceInMeters))
    }


    override fun requestSingleLocation(
        userInteractor: UserInteractor,
        accuracyInMeters: Int,
        maxAgeInMillis: Long,
        expirationDurationInMillis: Long?
    ): Maybe<Location> {
        val locationRequest = createLocationRequest(
            PRIORITY_HIGH_ACCURACY,
            null,
            null,
            expirationDurationInMillis
        )
        return userInteractor.requestUndeclinable(ACCESS_FINE_LOCATION)
            .andThen(userInteractor.checkHuaweiServicesOnce())
            .andThen(settings.checkSettingsOnce(userInteractor, locationRequest, true))
            .andThen(requestSingleLocation(accuracyInMeters, maxAgeInMillis, locationRequest))
    }

    override fun requestSingleLocationSilently(
        accuracyInMeters: Int,
        maxAgeInMillis: Long,
        expirationDurationInMillis: Long?
    ): Maybe<Location> {
        // Permission is checked but never requested. Without it the result is empty, not an error.
        return Single.fromCallable {
            permissions.checkSelfPermission(ACCESS_FINE_LOCATION)
        }
            .flatMapMaybe { granted ->
                if (granted) {
                    val locationRequest = createLocationRequest(
                        PRIORITY_HIGH_ACCURACY,
                        null,
                        null,
                        expirationDurationInMillis
                    )

                    // No dialog is shown here. Unsatisfied settings surface as an error of the
                    // returned Maybe.
                    return@flatMapMaybe settings.checkSilent(locationRequest)
                        .andThen(requestSingleLocation(accuracyInMeters, maxAgeInMillis, locationRequest))
                } else {
                    return@flatMapMaybe Maybe.empty()
                }
            }
    }

    private fun requestSingleLocation(
        accuracyInMeters: Int,
        maxAgeInMillis: Long,
        locationRequest: LocationRequest
    ): Maybe<Location> {
        val filter = LocationFilters.filter(accuracyInMeters, maxAgeInMillis)
        // For example, a cached fix that is too old or too inaccurate is filtered out, which
        // leaves lastLocation empty. switchIfEmpty then subscribes to live updates, and the first
        // update that passes the filter becomes the result.
        return lastLocation(filter)
            .switchIfEmpty(someLocationFromUpdates(filter, locationRequest))
            .firstElement()
    }

    companion object {
        /**
         * These are lower bounds for the update interval and the fastest interval, applied in
         * createLocationRequest.
         */
        private val MIN_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(15)
        private val MIN_FASTEN_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(5)
    }
}
