package location

import io.reactivex.Completable

/**
 * Checks that the device's location settings allow the requests built by [request]. It fails with the
 * location services' error when they don't (a resolvable one when the user can change them).
 */
interface SettingsService {

    fun checkLocationSettings(request: LocationSettingsRequest.() -> Unit): Completable
}
