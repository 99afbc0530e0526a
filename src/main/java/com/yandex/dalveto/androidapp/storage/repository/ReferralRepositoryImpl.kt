/*
 * Keeps the invited-count list in a ReferralTable and the last referral-screen visit timestamp in
 * ReferralPreferences. Table reads and writes run on Schedulers.io() at subscription and map
 * failures to DatabaseError codes. saveLastVisitTs writes through the preferences editor on the
 * caller's thread. The timestamp stream listens to the preferences' invalidation tracker for the
 * LAST_VISIT_TS key and re-reads the value whenever that key is reported.
 */
package com.yandex.dalveto.androidapp.storage.repository

import invalidation.observe

import com.yandex.dalveto.androidapp.preferences.ReferralPreferences
import com.yandex.dalveto.androidapp.storage.ReferralTable
import com.yandex.dalveto.androidapp.support.referral.InvitedCountItem

import com.yandex.dalveto.androidapp.errors.exceptions.app.DatabaseError as AssignmentErrorCode

import com.yandex.dalveto.androidapp.utils.Optional

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import io.reactivex.schedulers.Schedulers

class ReferralRepositoryImpl(
    private val referralTable: ReferralTable,
    private val referralPreferences: ReferralPreferences
) :
    ReferralRepository {

    /**
     * Emits the caller's list unchanged once referralTable.replace finishes. A failure surfaces as
     * REPLACE_INVITED_ERROR, and the list is never emitted.
     */
    override fun replace(items: List<InvitedCountItem>): Single<List<InvitedCountItem>> {
        return Completable
            .fromAction { referralTable.replace(items) }
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(AssignmentErrorCode.REPLACE_INVITED_ERROR.wrapCompletable())
            .andThen(Single.just(items))
    }

    override fun load(): Single<List<InvitedCountItem>> {
        return Single
            .fromCallable { referralTable.load() }
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(AssignmentErrorCode.LOAD_INVITED_ERROR.wrapSingle())
    }

    override fun saveLastVisitTs(ts: Long) {
        referralPreferences
            .edit()
            .putLastVisitTs(ts)
            .apply()
    }

    /**
     * Each emission re-reads lastVisitTs from the preferences on the Schedulers.io() scheduler.
     */
    override fun referralScreenVisitTsUpdates(): Observable<Optional<Long>> {
        return referralPreferences.invalidationTracker.observe(LAST_VISIT_TS)
            .observeOn(Schedulers.io())
            .map {
                // ofNullable turns an unset timestamp into an empty Optional, because RxJava 2
                // streams cannot carry null.
                Optional.ofNullable(referralPreferences.lastVisitTs)
            }
    }

    companion object {
        /**
         * Key observed on the preferences invalidation tracker; it has to match the key under
         * which lastVisitTs changes are reported.
         */
        private const val LAST_VISIT_TS = "lastVisitTs"
    }
}
