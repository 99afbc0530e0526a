/*
 * Holds one stored position sample as an immutable value.
 */
package com.yandex.dalveto.androidapp.storage.tracks

/**
 * Equality and hashing cover all nine fields, id included.
 */
internal data class TrackEntity(
        val id: Long,
        val provider: Int,
        val time: Long,
        val latitude: Double,
        val longitude: Double,
        val altitude: Double,
        val accuracy: Float,
        val speed: Float,
        val bearing: Float
)
