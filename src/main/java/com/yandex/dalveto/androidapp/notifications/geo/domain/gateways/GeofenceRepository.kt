/*
 * Declares a reactive store of geofences that supports lookup by id, replacing or removing all of
 * them, marking ids as triggered, and a stream of active geofence lists. TriggerableGeofence is an
 * alias of GeofenceData, not a separate type.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.gateways

import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.GeofenceData
import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.GeofenceData as TriggerableGeofence
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Observable

interface GeofenceRepository {

    /**
     * Callers should not assume every requested id is present.
     */
    fun geofences(ids: List<String>): Single<List<GeofenceData>>

    fun replaceAll(geofences: List<GeofenceData>): Completable

    fun removeAll(): Completable

    fun trigger(ids: List<String>): Completable

    fun activeGeofencesUpdates(): Observable<List<TriggerableGeofence>>
}
