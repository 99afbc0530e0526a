/*
 * One row linking a task-suite id to its geofence id.
 */
package com.yandex.dalveto.androidapp.notifications.geo.data

data class GeofenceTaskSuiteIdsEntity(
    val taskSuiteId: String,

    val geofenceId: String,
)
