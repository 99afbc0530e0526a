/*
 * Filters stored notification entries down to those that are active and at least the geofence
 * radius from the current position. It then has the interactor limit the active ids by count
 * against that filtered list, and deletes the ids it returns. The active set comes from the
 * constructor when given; when it is null, the visible notification ids are fetched first inside
 * flatMap. Both paths emit a NotificationsDeleteResult only after the deletion Completable
 * finishes, via toSingleDefault.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.interactors

import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.GeoPushExperimentParameters
import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.NotificationIdAndPosition
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position
import com.yandex.dalveto.androidapp.utils.DistanceUtils
import io.reactivex.SingleSource

internal class ClearOldNotificationsFunction(
    private val activeNotificationsIds: HashSet<Int>?,
    private val interactor: GeoNotificationsInteractorImpl,
    private val maxNotificationsRemaining: Int,
    private val notificationCountToShow: Int,
    private val currentPosition: Position,
    private val geoExperimentParams: GeoPushExperimentParameters
) : (List<NotificationIdAndPosition>) -> SingleSource<NotificationsDeleteResult> {

    override fun invoke(notificationsIds: List<NotificationIdAndPosition>): SingleSource<NotificationsDeleteResult> {
        val ids = notificationsIds.asSequence()
            .filter {
                // A null set turns this filter off, so every stored id passes; otherwise only ids
                // still in the active set are kept.
                activeNotificationsIds == null || activeNotificationsIds.contains(it.notificationId)
            }
            .filter {
                // Only entries at least geofenceRadius away are kept; an entry exactly at the
                // radius passes.
                DistanceUtils.distanceBetween(
                    it.position,
                    currentPosition
                ) >= geoExperimentParams.geofenceRadius
            }
            .map { it.notificationId }
            .toList()

        return if (activeNotificationsIds != null) {
            val activeNotificationLimitedByCount = interactor.getLimitedByCountNotificationsIds(
                activeNotificationsIds.toList(),
                ids,
                maxNotificationsRemaining
            )

            // The last field is the active count minus the filtered ids minus the limited ids plus
            // notificationCountToShow; for example, 10 active, 3 filtered, 2 limited and 1 to show
            // gives 6.
            interactor.deleteAllNotificationsByIds(activeNotificationLimitedByCount)
                .toSingleDefault(
                    NotificationsDeleteResult(
                        ids.size,
                        activeNotificationLimitedByCount.size,
                        activeNotificationsIds.size - ids.size - activeNotificationLimitedByCount.size + notificationCountToShow
                    )
                )
        } else {
            // Without known active ids, the currently visible notifications are queried first
            interactor.visibleNotificationIds().flatMap { activeNotificationIds ->

                val activeNotificationLimitedByCount =
                    interactor.getLimitedByCountNotificationsIds(
                        activeNotificationIds,
                        ids,
                        maxNotificationsRemaining
                    )

                // The result has the same shape as in the other branch, but the counts come from
                // the fetched visible ids, and the ids were filtered by distance only.
                interactor.deleteAllNotificationsByIds(activeNotificationLimitedByCount)
                    .toSingleDefault(
                        NotificationsDeleteResult(
                            ids.size,
                            activeNotificationLimitedByCount.size,
                            activeNotificationIds.size - ids.size - activeNotificationLimitedByCount.size + notificationCountToShow
                        )
                    )
            }
        }
    }
}
