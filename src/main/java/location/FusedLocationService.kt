package location

import android.location.Location
import io.reactivex.Maybe
import io.reactivex.Observable

/** The device's location from the platform's location provider. */
interface FusedLocationService {

    /** The last location the platform knows, if any. */
    fun lastLocation(): Maybe<Location>

    /** The locations that the platform reports for the request, until disposed. */
    fun locationUpdates(request: LocationRequest.() -> Unit): Observable<Location>
}
