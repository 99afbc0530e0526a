/*
 * Declares a reactive log of shown geo notifications. Task suite ids and a position are recorded
 * when a notification is shown, and the log is later queried by time window, visibility and age.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.gateways

import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.NotificationIdAndPosition
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position
import io.reactivex.Completable
import io.reactivex.Single

interface ShownGeoNotificationsRepository {

    /**
     * Returns positions of notifications shown in period of
     * [hoursPassed] hours from [currentTimeMillis]
     */
    fun locationsOfRecentlyShownNotifications(hoursPassed: Int, currentTimeMillis: Long): Single<List<Position>>

    /**
     * As in the location query, the window reaches hoursPassed back from currentTimeMillis, and
     * the caller supplies the current time.
     */
    fun recentTaskSuiteIdsShownInNotifications(hoursPassed: Int, currentTimeMillis: Long): Single<List<String>>

    fun addTaskSuiteIdsOfShownNotification(taskSuiteIds: List<String>, location: Position, currentTimeMillis: Long): Single<Int>

    fun markNotificationAsInvisible(id: Int): Completable

    fun allVisibleNotificationIds(): Single<List<Int>>

    fun lastNotificationTime(): Single<Long>

    /**
     * Unlike the other time queries, the age limit here is given in seconds, not hours.
     */
    fun oldNotificationIdAndPosition(maxSecondsPassed: Int, currentTimeMillis: Long): Single<List<NotificationIdAndPosition>>
}
