/*
 * Checks whether the device's location settings can serve the app's location requests, by
 * converting those requests into one Play services settings request. A failure that the user can
 * fix becomes a GmsResolvablePlatformServicesError that keeps the original exception.
 */
package com.yandex.crowd.core.platformservices.gms.location

import android.content.Context
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationServices
import com.yandex.crowd.core.platformservices.common.PlatformServicesCodes
import io.reactivex.Completable
import location.LocationSettingsRequest
import location.SettingsService

/** Checks the location settings through Google Play services; what the user can turn on is resolvable. */
internal class GmsSettingsService(context: Context) : SettingsService {

    private val client = LocationServices.getSettingsClient(context)

    override fun checkLocationSettings(request: LocationSettingsRequest.() -> Unit): Completable =
        Completable.defer {
            // The caller's lambda fills a fresh request on each subscription, so repeated checks
            // share no state.
            val settings = LocationSettingsRequest().apply(request)
            val gmsRequest = com.google.android.gms.location.LocationSettingsRequest.Builder()
                .addAllLocationRequests(settings.locationRequests.map { it.toGmsRequest() })
                .build()
            client.checkLocationSettings(gmsRequest).toCompletable()
        }.onErrorResumeNext { error ->
            Completable.error(
                if (error is ResolvableApiException) {
                    // The ResolvableApiException is kept as the cause, since it holds the
                    // resolution the user can act on. A null message falls back to a fixed text.
                    GmsResolvablePlatformServicesError(
                        PlatformServicesCodes.LOCATION_SETTINGS,
                        error.message ?: "location settings are off",
                        error
                    )
                } else {
                    // Other errors, including API failures that cannot be resolved, pass on
                    // unchanged.
                    error
                }
            )
        }
}
