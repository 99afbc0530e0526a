/*
 * Immutable record of one geofence: its id, linked task suite ids, position, radius, creation
 * timestamp and distance in meters.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.entities

import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position

data class GeofenceData(
    val id: String,
    val taskSuiteIds: List<String>,
    val position: Position,
    val radius: Float,
    val creationTimestamp: Long,
    val distanceMeters: Double
)
