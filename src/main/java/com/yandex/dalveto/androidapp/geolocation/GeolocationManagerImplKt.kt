/*
 * Sets a value only when it is positive, so zero or a negative value leaves the default. Both
 * return the receiver.
 */
@file:JvmName("GeolocationManagerImplKt")

package com.yandex.dalveto.androidapp.geolocation

import location.LocationRequest

internal fun LocationRequest.expirationDurationSafe(duration: Long): LocationRequest {
    if (duration > 0) {
        setExpirationDuration(duration)
    }
    return this
}

internal fun LocationRequest.interevalSafe(interval: Long, minValue: Long): LocationRequest {
    if (interval > 0) {
        // For example, interval 5000 with minValue 15000 sets 15000.
        setInterval(interval.coerceAtLeast(minValue))
    }
    return this
}
