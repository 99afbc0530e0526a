/*
 * Room entity that links one task suite id to the notification group it was shown in. Because
 * task_pool_id is the primary key, each suite id belongs to one group at a time.
 */
package com.yandex.dalveto.androidapp.notifications.geo.data

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "shownGeoNotificationsTaskPoolGroups", primaryKeys = ["task_pool_id"])
data class ShownGeoNotificationsTaskSuiteGroupsEntity(
    @ColumnInfo(name = "task_pool_id")
    val taskSuiteId: String,

    @ColumnInfo(name = "taskGroupId")
    val taskGroupId: Int
)
