package com.yandex.dalveto.androidapp.resources.v2.model.assignment

import com.yandex.mapkit.geometry.Point

/**
 * Where an assignment is to be done. An assignment without a place has no coordinates.
 */
data class Coordinates(
    val latitude: Double?,
    val longitude: Double?
) {

    fun toMapPoint(): Point = Point(requireNotNull(latitude), requireNotNull(longitude))
}
