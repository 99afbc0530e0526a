package com.yandex.dalveto.androidapp.notifications.geo.domain.gateways

import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.GeofenceData
import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.GeofenceData as TriggerableGeofence
import wf.b_2
import wf.c0_2
import wf.t_2

interface GeofenceRepository {

    /**
     * Result is keyed by geofence id; callers should not assume every requested id is present.
     */
    fun geofences(ids: List<String>): c0_2<Map<String, GeofenceData>>

    /**
     * Takes the whole geofence list in one call, not a change set.
     */
    fun replaceAll(geofences: List<GeofenceData>): b_2

    fun removeAll(): b_2

    fun trigger(ids: List<String>): b_2

    fun activeGeofencesUpdates(): t_2<List<TriggerableGeofence>>
}
