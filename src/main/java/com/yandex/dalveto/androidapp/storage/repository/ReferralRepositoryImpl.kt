package com.yandex.dalveto.androidapp.storage.repository

import a0.d_2

import com.yandex.dalveto.androidapp.preferences.ReferralPreferences
import com.yandex.dalveto.androidapp.storage.ReferralTable
import com.yandex.dalveto.androidapp.support.referral.InvitedCountItem

import com.yandex.dalveto.androidapp.errors.exceptions.app.DatabaseError as AssignmentErrorCode

import jb.f_2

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
     * Emits the given list itself once the table replace step finishes. Nothing is re-read from
     * the table.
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
    override fun referralScreenVisitTsUpdates(): Observable<f_2<Long>> {
        return d_2.d(referralPreferences.invalidationTracker, LAST_VISIT_TS)
            .observeOn(Schedulers.io())
            .map {
                f_2.c(referralPreferences.lastVisitTs)
            }
    }

    companion object {
        /**
         * This must match the key that putLastVisitTs writes. Otherwise
         * referralScreenVisitTsUpdates never emits.
         */
        private const val LAST_VISIT_TS = "lastVisitTs"
    }
}
