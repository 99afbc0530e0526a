/*
 * Gives device locations for a request, either as an ongoing stream or as one fix.
 */
package com.yandex.dalveto.androidapp.geolocation

import android.location.Location

import io.reactivex.Observable
import io.reactivex.Single

interface GeolocationManager {

    fun locationUpdates(request: GeolocationRequest): Observable<Location>

    fun locationOnce(request: GeolocationRequest): Single<Location>
}
