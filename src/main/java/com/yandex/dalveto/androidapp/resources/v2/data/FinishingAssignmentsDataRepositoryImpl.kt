/*
 * Wraps the storage object in RxJava types so callers can save, read and delete an assignment's
 * submission-time online flag. Writes and deletes first wait for a shared cleanup that drops
 * records older than seven days. The cleanup is cached, so within one repository instance it runs
 * at most once, and later writes go straight to their own step.
 */
package com.yandex.dalveto.androidapp.resources.v2.data

import com.yandex.dalveto.androidapp.resources.v2.domain.gateways.FinishingAssignmentsDataRepository
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

internal class FinishingAssignmentsDataRepositoryImpl(private val finishingAssignmentsDataDao: FinishingAssignmentsDataDao,
                                                      private val dateTimeProvider: DateTimeProvider)
    : FinishingAssignmentsDataRepository {

    companion object {
        /**
         * Seven days in milliseconds (604,800,000). Cleanup passes now minus this as the cutoff:
         * now = 1,000,000,000,000 gives 999,395,200,000.
         */
        val OUTDATED_TIME_DIFFERENCE = TimeUnit.DAYS.toMillis(7)
    }

    // Deletes records older than OUTDATED_TIME_DIFFERENCE; errors are ignored and the result is cached for later subscribers
    private val removeOutdatedCompletable: Completable by lazy {
        Single.fromCallable {
            (dateTimeProvider.now() - OUTDATED_TIME_DIFFERENCE)
        }.subscribeOn(Schedulers.io())
                .doOnSuccess {
                    finishingAssignmentsDataDao.removeOutdated(it)
                }
                .ignoreElement()
                .onErrorComplete()
                .cache()
    }

    override fun isOnline(assignmentId: String): Maybe<Boolean> {
        // Unlike the writes, this runs on the subscribing thread. A null from storage completes
        // the Maybe empty instead of emitting a value.
        return Maybe.fromCallable {
            finishingAssignmentsDataDao.getIsOnline(assignmentId)
        }
    }

    override fun remove(assignmentId: String): Completable {
        // The record is removed only after cleanup completes. Cleanup swallows its errors, so a
        // failed cleanup still lets the removal run.
        return removeOutdatedCompletable.doOnComplete {
            finishingAssignmentsDataDao.removeRecord(assignmentId)
        }.subscribeOn(Schedulers.io())
    }

    override fun setOnline(assignmentId: String, isOnline: Boolean): Completable {
        return removeOutdatedCompletable.doOnComplete {
            // The creation timestamp is read when the insert actually runs, after cleanup, not
            // when setOnline is called.
            finishingAssignmentsDataDao.insertIsOnlineOrIgnore(
                    FinishingAssignmentDataEntity(
                            assigmentId = assignmentId,
                            wasOnlineWhenSubbmited = isOnline,
                            recordCreationTimestamp = dateTimeProvider.now()))
        }.subscribeOn(Schedulers.io())
    }
}
