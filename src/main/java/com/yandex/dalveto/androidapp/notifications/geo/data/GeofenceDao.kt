/*
 * Room access to the geofences table and the geofence_suite_ids table, which links geofences to
 * task suites. Both tables are filled and cleared together inside transactions, and the triggered
 * flag marks geofences that have already fired.
 */
package com.yandex.dalveto.androidapp.notifications.geo.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface GeofenceDao {

    /**
     * REPLACE overwrites any stored geofence with the same id, including its triggered flag.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGeofences(geofence: List<GeofenceEntity>)

    @Transaction
    fun deleteAll() {
        deleteGeofences()
        deletaTaskSuites()
    }

    /**
     * Returns only the geofences not yet marked as triggered, ordered by id.
     */
    @Query("SELECT * FROM geofences WHERE triggered = 0 ORDER BY id")
    fun selectGeofences(): List<GeofenceEntity>

    @Query("SELECT * FROM geofences WHERE id IN (:ids) ORDER BY id")
    fun selectGeofencesByIds(ids: List<String>): List<GeofenceEntity>

    @Query("SELECT * FROM geofences WHERE triggered = :triggered ORDER BY id")
    fun selectGeofencesByTriggered(triggered: Boolean): List<GeofenceEntity>

    @Query("SELECT * FROM geofence_suite_ids WHERE geofence_id in (:ids) ORDER BY id")
    fun selectTaskSuitesByGeofenceIds(ids: List<String>): List<GeofenceTaskSuiteIdsEntity>

    /**
     * Runs both inserts in one transaction, so geofences and their suite links are stored together
     * or not at all.
     */
    @Transaction
    fun insertAll(geofences: List<GeofenceEntity>, taskSuiteIds: List<GeofenceTaskSuiteIdsEntity>) {
        insertGeofences(geofences)
        insertTaskSuites(taskSuiteIds)
    }

    @Query("UPDATE geofences SET triggered = :triggered WHERE id in (:geofenceIds)")
    fun updateGeofences(geofenceIds: List<String>, triggered: Boolean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTaskSuites(taskSuites: List<GeofenceTaskSuiteIdsEntity>)

    @Query("DELETE FROM geofences")
    fun deleteGeofences()

    @Query("DELETE FROM geofence_suite_ids")
    fun deletaTaskSuites()
}
