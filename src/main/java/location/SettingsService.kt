package location

import io.reactivex.Completable

/** Checks that the device's location settings let the requests run. */
interface SettingsService {

    /** Fails with a resolvable error when the user can turn the settings on. */
    fun checkLocationSettings(request: LocationSettingsRequest.() -> Unit): Completable
}

class LocationSettingsRequest {

    val locationRequests = mutableListOf<LocationRequest>()

    fun addLocationRequest(request: LocationRequest.() -> Unit) {
        locationRequests.add(LocationRequest().apply(request))
    }
}
