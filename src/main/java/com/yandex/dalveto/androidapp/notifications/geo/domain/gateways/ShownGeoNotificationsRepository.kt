package com.yandex.dalveto.androidapp.notifications.geo.domain.gateways

import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position
import wf.b_2
import wf.c0_2

interface ShownGeoNotificationsRepository {

    /**
     * Returns positions of notifications shown in period of
     * [hoursPassed] hours from [currentTimeMillis]
     */
    fun locationsOfRecentlyShownNotifications(hoursPassed: Int, currentTimeMillis: Long): c0_2<List<Position>>

    /**
     * Uses the same window as above: hoursPassed hours back from currentTimeMillis.
     */
    fun recentTaskSuiteIdsShownInNotifications(hoursPassed: Int, currentTimeMillis: Long): c0_2<List<String>>

    /**
     * The caller supplies the time, so stored entries match the currentTimeMillis used by the
     * window queries.
     */
    fun addTaskSuiteIdsOfShownNotification(taskSuiteIds: List<String>, location: Position, currentTimeMillis: Long): c0_2<Unit>

    fun markNotificationAsInvisible(id: Int): b_2

    fun allVisibleNotificationIds(): c0_2<List<Int>>

    fun lastNotificationTime(): c0_2<Long>

    /**
     * This window is in seconds, unlike the hour-based queries; each pair holds a notification id
     * and its position.
     */
    fun oldNotificationIdAndPosition(maxSecondsPassed: Int, currentTimeMillis: Long): c0_2<List<Pair<Int, Position>>>
}
