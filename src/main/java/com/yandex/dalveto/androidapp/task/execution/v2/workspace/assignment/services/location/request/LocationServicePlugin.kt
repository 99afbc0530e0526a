/*
 * Base for sandbox location plugins. It turns a LocationRequest into a GeolocationRequest for
 * either a one-off fix or a stream of updates, and it serializes a Location into JSON. The JSON
 * shape mirrors a web Geolocation position, with a coords object and a timestamp. Subclasses build
 * on these protected helpers, which hold no state of their own beyond the GeolocationManager.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.location.request

import android.location.Location
import com.yandex.dalveto.androidapp.geolocation.GeolocationManager
import com.yandex.dalveto.androidapp.geolocation.GeolocationRequest
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.ServicePlugin
import com.yandex.dalveto.androidapp.utils.jsonObjectOf
import org.json.JSONObject
import io.reactivex.Observable
import io.reactivex.Single
import java.util.NoSuchElementException

abstract class LocationServicePlugin(
    protected val geolocationManager: GeolocationManager
) : ServicePlugin() {
    protected fun locationOnce(request: LocationRequest): Single<Location> {
        return geolocationManager.locationOnce(
            GeolocationRequest
                .builder()
                .apply {
                    locationAccuracy(request.accuracy)
                    locationLifetime(request.maximumAge)
                    // The request's timeout may be null here, since LocationRequest gives no
                    // default for it.
                    requestLifetime(request.timeout)
                }
                .build()
        )
    }

    /**
     * Unlike locationOnce, this sets no request lifetime and asks for a balanced update interval.
     * switchIfEmpty makes a stream that completes without any location fail with
     * NoSuchElementException, so subscribers get an error instead of a silent completion.
     */
    protected fun locationUpdates(request: LocationRequest): Observable<Location> {
        return geolocationManager.locationUpdates(
            GeolocationRequest
                .builder()
                .apply {
                    locationAccuracy(request.accuracy)
                    locationLifetime(request.maximumAge)
                    locationUpdatesIntervalBalanced()
                }
                .build()
        ).switchIfEmpty(
            Observable.error(NoSuchElementException("No location data"))
        )
    }

    /**
     * timestamp is Location.time, in milliseconds since the epoch (UTC). The coords values are
     * copied from the Location's getters as they are.
     */
    protected fun serialize(location: Location) = jsonObjectOf(
        "coords" to jsonObjectOf(
            "latitude" to location.latitude,
            "longitude" to location.longitude,
            "altitude" to location.altitude,
            "accuracy" to location.accuracy,
            "speed" to location.speed,
        ),
        "timestamp" to location.time
    )
}
