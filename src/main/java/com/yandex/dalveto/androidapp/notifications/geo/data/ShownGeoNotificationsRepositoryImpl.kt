/*
 * Repository that turns absolute times into cutoffs and forwards them to ShownGeoNotificationsDao,
 * with every call run lazily on the io scheduler. Writes record a notification with its task
 * suites or hide it, and reads return times, ids, positions or task suite ids.
 */
package com.yandex.dalveto.androidapp.notifications.geo.data

import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.NotificationIdAndPosition
import com.yandex.dalveto.androidapp.notifications.geo.domain.gateways.ShownGeoNotificationsRepository
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ShownGeoNotificationsRepositoryImpl(
    private val shownNotificationsDao: ShownGeoNotificationsDao
) : ShownGeoNotificationsRepository {

    override fun lastNotificationTime(): Single<Long> {
        return Single.fromCallable {
            return@fromCallable shownNotificationsDao.selectLastNotificationTime()
        }.subscribeOn(Schedulers.io())
    }

    override fun addTaskSuiteIdsOfShownNotification(taskSuiteIds: List<String>, location: Position, currentTimeMillis: Long): Single<Int> {
        return Single.fromCallable {
            // entries older than three days are truncated before inserting
            val notificationID = shownNotificationsDao.insertTaskPoolIds(taskSuiteIds, location, currentTimeMillis, currentTimeMillis - TimeUnit.DAYS.toMillis(3))
            return@fromCallable notificationID
        }.subscribeOn(Schedulers.io())
    }

    override fun markNotificationAsInvisible(id: Int): Completable {
        return Completable.fromCallable { shownNotificationsDao.setInvisibleNotificationById(id) }
            .subscribeOn(Schedulers.io())
    }

    override fun allVisibleNotificationIds(): Single<List<Int>> = Single.fromCallable{
        shownNotificationsDao.getAllVisibleNotificationsIds()
    }.subscribeOn(Schedulers.io())

    /**
     * The cutoff is currentTimeMillis minus hoursPassed hours, so hoursPassed 2 subtracts
     * 7,200,000 ms, and rows at or after that instant are returned as positions.
     */
    override fun locationsOfRecentlyShownNotifications(hoursPassed: Int, currentTimeMillis: Long): Single<List<Position>> {
        return Single.fromCallable {
            return@fromCallable shownNotificationsDao
                    .selectRecentNotification(currentTimeMillis - TimeUnit.HOURS.toMillis(hoursPassed.toLong()))
                    .map(ShownGeoNotificationsEntity::toPosition)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * This uses the same hour-based cutoff as the positions query, but returns the task suite ids
     * joined to those notifications.
     */
    override fun recentTaskSuiteIdsShownInNotifications(hoursPassed: Int, currentTimeMillis: Long): Single<List<String>> {
        return Single.fromCallable{
            return@fromCallable shownNotificationsDao
                    .selectRecentTaskPoolsIds(currentTimeMillis - TimeUnit.HOURS.toMillis(hoursPassed.toLong()))
        }.subscribeOn(Schedulers.io())
    }

    /**
     * The cutoff here is counted in seconds, so maxSecondsPassed 600 subtracts 600,000 ms, and
     * rows at or before it are paired with their ids.
     */
    override fun oldNotificationIdAndPosition(maxSecondsPassed: Int, currentTimeMillis: Long): Single<List<NotificationIdAndPosition>> {
        return Single.fromCallable {
            return@fromCallable shownNotificationsDao.selecOldNotification(currentTimeMillis - TimeUnit.SECONDS.toMillis(maxSecondsPassed.toLong()))
                .map { return@map NotificationIdAndPosition(notificationId = it.idTaskGroup, position = Position(it.lastShownPositionLat, it.lastShownPositionLon)) }
        }.subscribeOn(Schedulers.io())
    }
}

/**
 * Maps the stored latitude and longitude columns into a Position.
 */
fun ShownGeoNotificationsEntity.toPosition() =
    Position(latitude =  this.lastShownPositionLat, longitude = this.lastShownPositionLon)
