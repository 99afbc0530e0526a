/*
 * Produces device locations as Rx streams: each public call checks the fine-location permission,
 * then the location settings, and only then reads locations. Silent requests never prompt: a
 * missing permission fails with PermissionRejectedException, and a settings failure is passed on
 * as an error. A non-silent settings failure goes to the error handler only if no resolution was
 * recorded in the last seven days. That timestamp in GeolocationPrefs is written by
 * saveResolutionTimestamp and read by shouldDelayResolution. Only locations accepted by
 * request.match are emitted.
 */
package com.yandex.dalveto.androidapp.geolocation

import android.location.Location
import com.yandex.crowd.core.errors.ErrorHandler
import com.yandex.dalveto.androidapp.core.permissions.PermissionRejectedException
import com.yandex.dalveto.androidapp.core.permissions.PermissionRequests
import com.yandex.dalveto.androidapp.core.permissions.Permissions
import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequester
import com.yandex.dalveto.androidapp.preferences.GeolocationPrefs
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import java.util.concurrent.TimeUnit
import location.FusedLocationService
import location.Priority
import location.SettingsService
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class GeolocationManagerImpl(
        private val fusedLocationService: FusedLocationService,
        private val settingsService: SettingsService,
        private val permissionsRequester: PermissionsRequester,
        private val dateTimeProvider: DateTimeProvider,
        private val errorHandler: ErrorHandler,
        private val permissions: Permissions,
        private val geolocationPreferences: GeolocationPrefs
) : GeolocationManager {

    companion object {
        /**
         * Lower bound for the update interval; a requested 5000 ms interval is raised to 15000 ms.
         */
        internal val MIN_INTERVAL = TimeUnit.SECONDS.toMillis(15)
        /**
         * Seven days, 604800000 ms, between two handed-off settings resolutions.
         */
        private val SETTINGS_RESOLUTION_INTERVAL = TimeUnit.DAYS.toMillis(7)
    }

    private fun checkAccessLocationPermission(request: GeolocationRequest): Completable {
        // The check runs at subscription time, so each subscription checks again. When the
        // permission is granted, the filter leaves nothing and the Completable completes at once.
        return Single.fromCallable { permissions.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") }
                // only ask for the permission when it is not granted yet
                .filter { !it }
                .flatMapCompletable {
                    val fineLocationPermission = PermissionRequests.accessFineLocation()
                    if (request.isSilent) {
                        Completable.error(PermissionRejectedException.of(fineLocationPermission))
                    } else {
                        permissionsRequester.requestEach(fineLocationPermission)
                    }
                }
                .subscribeOn(AndroidSchedulers.mainThread())
    }

    private fun checkAccessLocationSettings(request: GeolocationRequest): Completable {
        // Describes the same request as locationUpdatesFor (lifetime, interval, high accuracy), so
        // the settings being checked match the updates requested later.
        return settingsService.checkLocationSettings {
            addLocationRequest {
                expirationDurationSafe(request.requestLifetime)
                interevalSafe(request.locationUpdatesInterval, MIN_INTERVAL)
                setPriority(Priority.HIGH_ACCURACY)
            }
        }.onErrorResumeNext { error ->
            // let the error handler resolve the settings at most once per resolution interval
            if (!request.isSilent && !shouldDelayResolution()) {
                // The timestamp is stored before the handler runs, so the next failure within
                // seven days is passed on as an error, whatever the handler does.
                saveResolutionTimestamp()
                // Only the handler stream's termination matters: completion lets the chain go on
                // to locations, and an error stops it.
                errorHandler.handle(Flowable.just(error)).ignoreElements()
            } else {
                Completable.error(error)
            }
        }
    }

    /**
     * The cached location wins when it matches; switchIfEmpty subscribes to live updates only
     * otherwise. firstOrError fails with NoSuchElementException if the updates end with no match.
     */
    private fun locationOnceInner(request: GeolocationRequest): Single<Location> {
        return lastLocationUpdatesFor(request)
            .switchIfEmpty(locationUpdatesFor(request))
            .firstOrError()
    }

    /**
     * A matching cached location is emitted first, and live updates are subscribed once that part
     * completes.
     */
    private fun locationUpdatesInner(request: GeolocationRequest): Observable<Location> {
        return locationUpdatesFor(request)
            .startWith(lastLocationUpdatesFor(request))
    }

    internal fun saveResolutionTimestamp() {
        geolocationPreferences.edit().setSettingsResolutionTimestamp(dateTimeProvider.now()).apply()
    }

    private fun lastLocationUpdatesFor(request: GeolocationRequest): Observable<Location> {
        return fusedLocationService.lastLocation()
                .filter { request.match(it) }
                .toObservable()
    }

    private fun locationUpdatesFor(request: GeolocationRequest): Observable<Location> {
        return fusedLocationService.locationUpdates {
            expirationDurationSafe(request.requestLifetime)
            interevalSafe(request.locationUpdatesInterval, MIN_INTERVAL)
            setPriority(Priority.HIGH_ACCURACY)
        }.filter { request.match(it) }
    }

    internal fun shouldDelayResolution(): Boolean {
        // With a stored time T, resolution stays delayed while now ≤ T + 604800000, including
        // exactly seven days later.
        return geolocationPreferences.settingsResolutionTimestamp + SETTINGS_RESOLUTION_INTERVAL >= dateTimeProvider.now()
    }

    override fun locationOnce(request: GeolocationRequest): Single<Location> {
        // andThen starts each step only after the previous one completes, so a permission error
        // skips the settings check and both skip location reads.
        return checkAccessLocationPermission(request)
                .andThen(checkAccessLocationSettings(request))
                .andThen(locationOnceInner(request))
    }

    override fun locationUpdates(request: GeolocationRequest): Observable<Location> {
        return checkAccessLocationPermission(request)
                .andThen(checkAccessLocationSettings(request))
                .andThen(locationUpdatesInner(request))
    }
}
