/*
 * Combines a last-known location, experiment parameters and app settings into one Completable that
 * runs the interactor's notification check for each persisted geofence. With no location it
 * returns a Completable that completes at once. Otherwise it builds one showNotificationIfValid
 * call per GeofenceData and concatenates them, so they subscribe one after another in list order.
 * The result is cast to R, so R has to accept a Completable.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.interactors

import android.location.Location
import io.reactivex.functions.Function3
import com.yandex.dalveto.androidapp.notifications.geo.domain.GeoNotificationsTracker
import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.GeoPushExperimentParameters
import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.GeofenceData
import com.yandex.dalveto.androidapp.settings.entity.AppSettings
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.toPosition
import com.yandex.dalveto.androidapp.utils.Optional
import io.reactivex.Completable

/**
 * Inputs are untyped: t1 must be an Optional of Location, t2 GeoPushExperimentParameters, t3
 * AppSettings, or a ClassCastException is thrown.
 */
class GeofenceZipFunction<T1 : Any, T2 : Any, T3 : Any, R : Any>(
    private val persistedData: List<GeofenceData>,
    private val interactor: GeoNotificationsInteractorImpl
) : Function3<T1, T2, T3, R> {

    @Suppress("USELESS_CAST")
    override fun apply(t1: T1, t2: T2, t3: T3): R {
        val settings = t3 as AppSettings
        val parameters = t2 as GeoPushExperimentParameters
        // orNull turns an empty Optional into null, which selects the branch that does nothing.
        val lastLocation = (t1 as Optional<Location>).orNull()

        val completable = if (lastLocation == null) {
            Completable.complete()
        } else {
            // Every check shares the same location snapshot and the REGION source; an empty
            // persistedData concatenates to a Completable that completes at once.
            persistedData
                .map { geofenceData ->
                    interactor.showNotificationIfValid(
                        parameters,
                        settings.geoPushNotificationProperties,
                        GeoNotificationsTracker.NotificationSource.REGION,
                        geofenceData.taskSuiteIds,
                        lastLocation.toPosition(),
                        geofenceData.position,
                        geofenceData.creationTimestamp,
                        lastLocation.speed,
                        lastLocation.accuracy,
                        lastLocation.time
                    )
                }
                .let { Completable.concat(it) }
        }

        return completable as R
    }
}
