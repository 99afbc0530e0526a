/*
 * Stores geo notification data in the pool ids preferences: the last tracked position and
 * timestamp, and a map notifications state kept per worker. Position and timestamp are written
 * separately but cleared together. The state is saved as its persistence value and read back by
 * matching that value.
 */
package com.yandex.dalveto.androidapp.notifications.geo.data

import androidx.core.content.edit
import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.MapGeoNotificationsState
import com.yandex.dalveto.androidapp.notifications.geo.domain.gateways.GeoNotificationsRepository
import com.yandex.dalveto.androidapp.resources.WorkerManager
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position
import preferences.getFloat
import preferences.getLong
import preferences.getString

class GeoNotificationsRepositoryImpl(
    private val poolIdsPreferences: PoolIdsPreferences,
    private val workerManager: WorkerManager
) : GeoNotificationsRepository {

    override fun getLastTrackPosition(): Position? {
        val latitude = poolIdsPreferences.getFloat(KEY_LAST_TRACK_LATITUDE)
        val longitude = poolIdsPreferences.getFloat(KEY_LAST_TRACK_LONGITUDE)
        // A position exists only when both coordinates are stored. The floats are widened back to
        // Double, so precision lost when saving stays lost.
        return if (latitude != null && longitude != null) Position(latitude.toDouble(), longitude.toDouble()) else null
    }

    override fun getLastTrackTs(): Long? {
        return poolIdsPreferences.getLong(KEY_LAST_TRACK_TS)
    }

    override fun getMapGeoNotificationsState(): MapGeoNotificationsState {
        // A missing key and a stored value that matches no enum entry both fall back to IDLE.
        return poolIdsPreferences.getString(mapGeoNotificationsStateKey)?.let { persisted ->
            MapGeoNotificationsState.values().firstOrNull {
                it.persistenceValue == persisted
            }
        }
            ?: MapGeoNotificationsState.IDLE
    }

    override fun resetLastTrackData() {
        // One edit removes all three keys together.
        poolIdsPreferences.edit {
            remove(KEY_LAST_TRACK_LATITUDE)
            remove(KEY_LAST_TRACK_LONGITUDE)
            remove(KEY_LAST_TRACK_TS)
        }
    }

    override fun saveLastTrackPosition(position: Position) {
        poolIdsPreferences.edit {
            putFloat(KEY_LAST_TRACK_LATITUDE, position.latitude.toFloat())
            putFloat(KEY_LAST_TRACK_LONGITUDE, position.longitude.toFloat())
        }
    }

    override fun saveLastTrackTs(ts: Long) {
        poolIdsPreferences.edit {
            putLong(KEY_LAST_TRACK_TS, ts)
        }
    }

    override fun saveMapGeoNotificationsState(state: MapGeoNotificationsState) {
        poolIdsPreferences.edit {
            putString(mapGeoNotificationsStateKey, state.persistenceValue)
        }
    }

    private val mapGeoNotificationsStateKey
        get() = MAP_GEO_NOTIFICATIONS_STATE_KEY.format(workerManager.worker.puid)

    companion object {
        private const val KEY_LAST_TRACK_LATITUDE = "last_track_position_lat"
        private const val KEY_LAST_TRACK_LONGITUDE = "last_track_position_lon"
        private const val KEY_LAST_TRACK_TS = "last_track_ts"

        private const val MAP_GEO_NOTIFICATIONS_STATE_KEY = "map_geo_notifications_state_%s"
    }
}
