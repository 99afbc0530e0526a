/*
 * Runs after notifications are deleted: it records that a geo notification was shown, then saves
 * which task suites were shown at the current position. The delete counts are only forwarded to
 * the tracker. The returned Single comes from the interactor's save call.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.interactors

import com.yandex.dalveto.androidapp.notifications.geo.domain.GeoNotificationsTracker
import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.GeoPushExperimentParameters
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position
import com.yandex.dalveto.androidapp.utils.DistanceUtils
import io.reactivex.Single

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
) : (NotificationsDeleteResult) -> Single<Int> {
    override operator fun invoke(deleteResult: NotificationsDeleteResult): Single<Int> {
        // Distance from the current position to the balloon position, computed once per call and
        // passed to the tracker.
        val distance = DistanceUtils.distanceBetween(currentPosition, positionOfBallon)
        // Tracking happens when invoke runs, not when the returned Single is subscribed to.
        // Location accuracy and creation time may be null.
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
        // The result of the save call, the new notification's id, is handed back unchanged.
        return interactor.saveShownTaskSuiteIds(taskSuiteIds, currentPosition)
    }

}
