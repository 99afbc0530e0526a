/*
 * Shows a geo notification for the integer it is given, choosing where the map opens from the
 * experiment parameters. The notification service is read from the interactor on each call.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.interactors

import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.GeoPushExperimentParameters
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position
import com.yandex.dalveto.androidapp.utils.notifications.NotificationService

internal class ShowGeoNotificationHandler(
    private val geoExperimentParams: GeoPushExperimentParameters,
    private val positionOfBallon: Position,
    private val interactor: GeoNotificationsInteractorImpl,
    private val taskSuiteIds: List<String>
) : (Int) -> Unit {
    /**
     * The incoming integer is forwarded unchanged as the first argument of showGeoNotification.
     */
    override operator fun invoke(integer: Int) {
        // USER_LOCATION yields null instead of a position; TASK_LOCATION passes the balloon
        // position.
        val targetLocation = when (geoExperimentParams.openMapLocation) {
            GeoPushExperimentParameters.MapLocation.USER_LOCATION -> null
            GeoPushExperimentParameters.MapLocation.TASK_LOCATION -> positionOfBallon
        }
        val service: NotificationService = interactor.notificationService
        // The count passed is the number of task suite ids, and the integer region zoom is
        // converted to Float.
        service.showGeoNotification(
            integer,
            targetLocation,
            taskSuiteIds.size,
            geoExperimentParams.regionZoom.toFloat()
        )
    }
}
