/*
 * Declares storage for the last tracked timestamp and position, which can be cleared together,
 * along with the saved map geo-notification state.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.gateways

import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.MapGeoNotificationsState
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position

interface GeoNotificationsRepository {

    /**
     * The return type is nullable, so callers must handle a missing timestamp.
     */
    fun getLastTrackTs(): Long?
    fun saveLastTrackTs(ts: Long)

    fun getLastTrackPosition(): Position?
    fun saveLastTrackPosition(position: Position)

    fun resetLastTrackData()

    fun getMapGeoNotificationsState(): MapGeoNotificationsState
    fun saveMapGeoNotificationsState(state: MapGeoNotificationsState)
}
