package com.yandex.dalveto.androidapp.notifications.geo.domain.interactors

import com.yandex.dalveto.androidapp.notifications.geo.domain.GeoNotificationsTracker
import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.GeoPushExperimentParameters
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position
import com.yandex.dalveto.androidapp.utils.DistanceUtils

internal class ShownNotificationDeleteHandler(
    private val currentPosition: Position,
    private val positionOfBallon: Position,
    private val source: GeoNotificationsTracker.NotificationSource,
    private val locationAccuracy: Float?,
    private val locationCreationTimeMs: Long?,
    private val geoExperimentParams: GeoPushExperimentParameters,
    private val geoFenceCreationTime: Long,
    private val interactor: GeoNotificationsInteractorImpl,
    private val taskSuiteIds: List<String>
) : (NotificationsDeleteResult) -> Any {
    override operator fun invoke(deleteResult: NotificationsDeleteResult): Any {
        // Distance runs from the current position to the balloon position, as of when the
        // notification was shown.
        val distance = DistanceUtils.distanceBetween(currentPosition, positionOfBallon)
        // Tracking runs first. If it throws, the task suite IDs are not saved.
        GeoNotificationsTracker.trackGeoNotificationShown(
            source,
            distance,
            locationAccuracy,
            locationCreationTimeMs,
            geoExperimentParams,
            geoFenceCreationTime,
            deleteResult,
            interactor.dateTimeProvider
        )
        // The result of the save call is handed back unchanged, which is why the return type is
        // Any.
        return interactor.saveShownTaskSuiteIds(taskSuiteIds, currentPosition)
    }

}
