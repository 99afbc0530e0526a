/*
 * Keeps one JSON state object per announcement key through AnnouncementDao. A key with no stored
 * row reads as an empty JSONObject. Updates read the current object, merge in the new values with
 * JSONUtils.populateFrom and write the result back, all inside one transaction. The observed
 * stream reloads the state on the io scheduler each time the "announcements" table is reported as
 * changed.
 */
package com.yandex.dalveto.androidapp.announcements.common.data

import com.yandex.dalveto.androidapp.core.persistence.DataSourceInvalidationTracker as InvalidationTracker
import com.yandex.dalveto.androidapp.core.persistence.RxAdapter as RxRoom
import com.yandex.dalveto.androidapp.announcements.common.data.daos.AnnouncementDao
import com.yandex.dalveto.androidapp.announcements.common.data.entities.AnnouncementEntity
import com.yandex.dalveto.androidapp.announcements.common.domain.gateways.AnnouncementsRepository
import com.yandex.dalveto.androidapp.core.persistence.TransactionManager
import com.yandex.dalveto.androidapp.utils.JSONUtils
import org.json.JSONObject
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class AnnouncementsRepositoryImpl(

    private val announcementDao: AnnouncementDao,
    private val transactionManager: TransactionManager,
    private val invalidationTracker: InvalidationTracker
) : AnnouncementsRepository {

    /**
     * Each invalidation of the "announcements" table becomes one fresh load for the given key.
     */
    override fun announcementStateUpdates(key: AnnouncementsRepositoryKey): Observable<JSONObject> =
        RxRoom.createObservable(invalidationTracker, "announcements")
            .observeOn(Schedulers.io())
            .flatMapSingle { loadAnnouncementState(key) }

    /**
     * The DAO is not called until the Single is subscribed.
     */
    override fun loadAnnouncementState(key: AnnouncementsRepositoryKey): Single<JSONObject> = Single.fromCallable {
        loadAnnouncementStateInner(key)
    }

    private fun loadAnnouncementStateInner(key: AnnouncementsRepositoryKey): JSONObject {
        val originObject = announcementDao.select(key.value)
        // A missing row yields an empty object, so callers never receive null.
        return originObject ?: JSONObject()
    }

    override fun updateAnnouncementState(
        key: AnnouncementsRepositoryKey,
        valuesToUpdate: JSONObject,
    ): Completable = Completable.fromAction {
        // The read, merge and write share one transaction, so another write cannot land between
        // the read and the replace.
        transactionManager.runInTransaction {
            val originObject = loadAnnouncementStateInner(key)
            val newValue = JSONUtils.populateFrom(valuesToUpdate, originObject)
            announcementDao.insertOrReplace(AnnouncementEntity(key.value, newValue))
        }
    }

}
