package location

import android.location.Location
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * The device's location as the platform's location services give it.
 */
interface FusedLocationService {

    /**
     * The last known location; empty when the device has none.
     */
    fun lastLocation(): Maybe<Location>

    /**
     * Locations for the request built by [request], until disposed.
     */
    fun locationUpdates(request: LocationRequest.() -> Unit): Observable<Location>
}
