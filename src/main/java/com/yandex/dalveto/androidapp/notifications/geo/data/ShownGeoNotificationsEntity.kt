package com.yandex.dalveto.androidapp.notifications.geo.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per shown notification. Its id is the group that link rows reference through
 * taskGroupId.
 */
@Entity(tableName = "shownGeoNotifications")
data class ShownGeoNotificationsEntity(
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    val idTaskGroup: Int,

    @ColumnInfo(name = "last_shown_timestamp")
    val lastShownTimestamp: Long,

    @ColumnInfo(name = "last_shown_position_lon")
    val lastShownPositionLon: Double,

    @ColumnInfo(name = "last_shown_position_lat")
    val lastShownPositionLat: Double,

    @ColumnInfo(name = "notificationVisible")
    val notificationVisible: Boolean
)
