/*
 * Updates the step result with a location status and, when a fix is obtained, the location and its
 * position. Permission and connectivity are checked first, and either failure sets the status
 * without requesting a location. Otherwise a single silent, high-accuracy fix is requested with a
 * 10-second limit. Any failure of that request becomes an empty value rather than an error, so it
 * surfaces as NO_LOCATION instead of failing the chain.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.steps

import android.location.Location
import com.yandex.dalveto.androidapp.geolocation.GeolocationManager
import com.yandex.dalveto.androidapp.geolocation.GeolocationRequest
import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.GeofenceStepResult
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.toPosition
import com.yandex.dalveto.androidapp.utils.Optional
import com.yandex.dalveto.androidapp.ConnectionStatus as ConnectionType
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Step for obtaining the user's location [GeofenceStepResult.location]
 */
internal class GetLocationStep(
    private val geolocationManager: GeolocationManager
) : Step() {

    /**
     * Always true, so Step.performStepIfPossible never skips this step, even when permission or
     * connectivity is missing.
     */
    override fun canPerformStep(input: GeofenceStepResult): Boolean {
        return true
    }

    override fun performStep(input: GeofenceStepResult): Single<GeofenceStepResult> {
        // The status checks and the call to requestLocation happen only when the Single is
        // subscribed, not when performStep is called.
        return Single.defer {
            val state = when {
                // Permission is checked before connectivity, so a device that lacks permission and
                // is also offline gets NO_PERMISSION.
                !input.accessFineLocationPermissionGranted ->
                    GeofenceStepResult.LocationStatus.NO_PERMISSION
                input.connectionStatus == ConnectionType.OFFLINE ->
                    GeofenceStepResult.LocationStatus.OFFLINE
                else -> null
            }
            if (state == null) {
                requestLocation().map { optionalLocation ->
                    val newState = if (!optionalLocation.isPresent()) {
                        // An empty value means the request timed out or failed, so location and
                        // position are set to null.
                        GeofenceStepResult.LocationStatus.NO_LOCATION
                    } else {
                        GeofenceStepResult.LocationStatus.RECEIVED
                    }
                    input.copy(
                        locationStatus = newState,
                        location = optionalLocation.orNull(),
                        position = optionalLocation.orNull()?.toPosition()
                    )
                }
            } else {
                // Only the status changes on this path, so any location and position already in
                // the input are kept.
                Single.just(input.copy(locationStatus = state))
                    .subscribeOn(Schedulers.io())
            }
        }
    }

    private fun requestLocation(): Single<Optional<Location>> {
        val request = GeolocationRequest.builder().apply {
            silent(true)
            locationAccuracyHigh()
        }.build()
        // A TimeoutException after 10 seconds, like any other error, is turned into
        // Optional.empty().
        return geolocationManager.locationOnce(request)
            .timeout(10, TimeUnit.SECONDS)
            .map { Optional.of(it) }
            .onErrorReturnItem(Optional.empty())
    }
}
