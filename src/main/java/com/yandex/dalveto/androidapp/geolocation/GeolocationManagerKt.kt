/*
 * Shortcuts taking a builder lambda: each builds a GeolocationRequest from it and passes that to
 * the matching GeolocationManager method.
 */
package com.yandex.dalveto.androidapp.geolocation

import android.location.Location
import io.reactivex.Single
import io.reactivex.Observable

inline fun GeolocationManager.locationOnce(builderAction: (GeolocationRequest.Builder.() -> Unit)): Single<Location> {
    return locationOnce(GeolocationRequest.builder().apply(builderAction).build())
}

inline fun GeolocationManager.locationUpdates(builderAction: (GeolocationRequest.Builder.() -> Unit)): Observable<Location> {
    return locationUpdates(GeolocationRequest.builder().apply(builderAction).build())
}
