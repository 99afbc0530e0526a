/*
 * Backs ShownProjectRepository with ShownProjectDao. Each database call runs on the RxJava io
 * scheduler, and only once the returned stream is subscribed. Saving a show also drops records
 * older than the retention window.
 */
package com.yandex.dalveto.androidapp.storage.v2.projects

import java.util.concurrent.TimeUnit

import io.reactivex.Completable
import io.reactivex.Single

import io.reactivex.schedulers.Schedulers

class ShownProjectRepositoryImpl(private val shownProjectDao: ShownProjectDao) : ShownProjectRepository {

    companion object {
        /**
         * Retention window: 61 days is 5,270,400,000 ms, which is subtracted from the save time to
         * get the cutoff.
         */
        const val DAYS_BEFORE_TRUNCATE = 61L
    }

    override fun saveProjectShown(projectId: Long, currentTimeMillis: Long): Completable =
            Completable
                    .fromCallable {
                        shownProjectDao.insertProjectShown(
                                projectId,
                                currentTimeMillis,
                                currentTimeMillis - TimeUnit.DAYS.toMillis(DAYS_BEFORE_TRUNCATE))
                    }
                    .subscribeOn(Schedulers.io())

    /**
     * True when a row exists, so a project whose row was pruned after 61 days counts as not shown.
     */
    override fun wasProjectShown(projectId: Long): Single<Boolean> =
            Single.fromCallable { shownProjectDao.getShownProjectById(projectId) != null }
                    .subscribeOn(Schedulers.io())
}
