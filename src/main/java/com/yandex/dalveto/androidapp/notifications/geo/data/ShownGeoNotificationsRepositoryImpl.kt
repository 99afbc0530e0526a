package com.yandex.dalveto.androidapp.notifications.geo.data

import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.NotificationIdAndPosition
import com.yandex.dalveto.androidapp.notifications.geo.domain.gateways.ShownGeoNotificationsRepository
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position
import wf.b_2
import wf.c0_2
import wg.a_2
import java.util.concurrent.TimeUnit

class ShownGeoNotificationsRepositoryImpl(
    private val shownNotificationsDao: ShownGeoNotificationsDao
) : ShownGeoNotificationsRepository {

    override fun lastNotificationTime(): c0_2<Long> {
        return c0_2.fromCallable {
            return@fromCallable shownNotificationsDao.selectLastNotificationTime()
        }.subscribeOn(a_2.c())
    }

    /**
     * Example: with currentTimeMillis 1_000_000_000, the cutoff is 1_000_000_000 - 259_200_000 =
     * 740_800_000.
     */
    override fun addTaskSuiteIdsOfShownNotification(taskSuiteIds: List<String>, location: Position, currentTimeMillis: Long): c0_2<Int> {
        return c0_2.fromCallable {
            // entries older than three days are truncated before inserting
            val notificationID = shownNotificationsDao.insertTaskPoolIds(taskSuiteIds, location, currentTimeMillis, currentTimeMillis - TimeUnit.DAYS.toMillis(3))
            return@fromCallable notificationID
        }.subscribeOn(a_2.c())
    }

    override fun markNotificationAsInvisible(id: Int): b_2 {
        return b_2.H { shownNotificationsDao.setInvisibleNotificationById(id) }
            .S(a_2.c())
    }

    override fun allVisibleNotificationIds(): c0_2<List<Int>> = c0_2.fromCallable{
        shownNotificationsDao.getAllVisibleNotificationsIds()
    }.subscribeOn(a_2.c())

    /**
     * Example: with hoursPassed 2, rows stamped at or after currentTimeMillis - 7_200_000 are
     * returned.
     */
    override fun locationsOfRecentlyShownNotifications(hoursPassed: Int, currentTimeMillis: Long): c0_2<List<Position>> {
        return c0_2.fromCallable {
            return@fromCallable shownNotificationsDao
                    .selectRecentNotification(currentTimeMillis - TimeUnit.HOURS.toMillis(hoursPassed.toLong()))
                    .map(ShownGeoNotificationsEntity::toPosition)
        }.subscribeOn(a_2.c())
    }

    /**
     * The cutoff is in hours and inclusive, so suites shown exactly hoursPassed ago are still
     * included.
     */
    override fun recentTaskSuiteIdsShownInNotifications(hoursPassed: Int, currentTimeMillis: Long): c0_2<List<String>> {
        return c0_2.fromCallable{
            return@fromCallable shownNotificationsDao
                    .selectRecentTaskPoolsIds(currentTimeMillis - TimeUnit.HOURS.toMillis(hoursPassed.toLong()))
        }.subscribeOn(a_2.c())
    }

    /**
     * The cutoff is in seconds and rows at or before it count as old. For example, with 90 the
     * cutoff is currentTimeMillis - 90_000.
     */
    override fun oldNotificationIdAndPosition(maxSecondsPassed: Int, currentTimeMillis: Long): c0_2<List<NotificationIdAndPosition>> {
        return c0_2.fromCallable {
            return@fromCallable shownNotificationsDao.selecOldNotification(currentTimeMillis - TimeUnit.SECONDS.toMillis(maxSecondsPassed.toLong()))
                .map { return@map NotificationIdAndPosition(id = it.idTaskGroup, position = Position(it.lastShownPositionLat, it.lastShownPositionLon)) }
        }.subscribeOn(a_2.c())
    }
}

/**
 * The entity declares longitude before latitude, so named arguments keep the two from being
 * swapped.
 */
fun ShownGeoNotificationsEntity.toPosition() =
    Position(latitude =  this.lastShownPositionLat, longitude = this.lastShownPositionLon)
