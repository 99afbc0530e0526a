/*
 * Room row for one geofence: its centre, radius, creation time, distance in meters and whether it
 * has already triggered, keyed by a string id.
 */
package com.yandex.dalveto.androidapp.notifications.geo.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = GeofenceEntity.TABLE_NAME)
data class GeofenceEntity(
    @PrimaryKey
    val id: String,
    val latitude: Float,
    val longitude: Float,
    val radius: Float,
    @ColumnInfo(name = "creation_timestamp")
    val creationTimestamp: Long,
    @ColumnInfo(name = "distance_meters")
    val distanceMeters: Double,
    val triggered: Boolean
) {
    companion object {
        const val TABLE_NAME = "geofences"
    }
}
