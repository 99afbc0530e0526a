package com.yandex.dalveto.androidapp.geolocation

import android.location.Location
import wf.c0_2
import wf.t_2

/**
 * Each call builds a new request from a fresh builder, with builderAction applied to it.
 */
inline fun GeolocationManager.locationOnce(builderAction: (GeolocationRequest.Builder.() -> Unit)): c0_2<Location> {
    return locationOnce(GeolocationRequest.builder().apply(builderAction).build())
}

inline fun GeolocationManager.locationUpdates(builderAction: (GeolocationRequest.Builder.() -> Unit)): t_2<Location> {
    return locationUpdates(GeolocationRequest.builder().apply(builderAction).build())
}
