/*
 * Routes geofence events into geo notification handling. Entering a geofence passes the triggered
 * ids and the location to the interactor, while a failure is wrapped as an app error and sent to
 * the error reporter.
 */
package com.yandex.dalveto.androidapp.notifications.geo.android

import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import geofencing.GeofenceEvent
import geofencing.GeofenceReceiverDelegate
import geofencing.GeofenceTransition
import reporting.ErrorReporter

class GeoNotificationsGeofenceReceiverDelegate(
    private val geoNotificationsInteractor: GeoNotificationsInteractor
) : GeofenceReceiverDelegate {
    override fun onReceived(event: GeofenceEvent) {
        when (event) {
            is GeofenceEvent.Triggered ->
                if (event.transition == GeofenceTransition.ENTER) {
                    geoNotificationsInteractor.onGeofenceTriggered(
                        event.geofenceIds,
                        event.location
                    )
                }
            is GeofenceEvent.Failure -> ErrorReporter.report(
                ErrorEvent(
                    SandboxErrorCode.GEOFENCE_FAILURE,
                    ErrorCategory.GEOFENCING_SERVICE_ERROR,
                    event.error
                )
            )
        }
    }
}
