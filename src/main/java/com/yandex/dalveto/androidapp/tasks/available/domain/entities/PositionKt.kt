/*
 * Converts an Android Location to a Position, keeping only latitude and longitude.
 */
@file:JvmName("PositionKt")

package com.yandex.dalveto.androidapp.tasks.available.domain.entities

import android.location.Location

fun Location.toPosition(): Position {
    return Position(
        latitude = this.latitude,
        longitude = this.longitude,
    )
}
