package com.yandex.dalveto.androidapp.storage.repository

import a0.d_2

import com.yandex.dalveto.androidapp.preferences.ReferralPreferences
import com.yandex.dalveto.androidapp.storage.ReferralTable
import com.yandex.dalveto.androidapp.support.referral.InvitedCountItem

import com.yandex.dalveto.androidapp.errors.exceptions.app.DatabaseError as AssignmentErrorCode

import jb.f_2

import wf.b_2
import wf.t_2
import wf.c0_2

import wg.a_2

class ReferralRepositoryImpl(
    private val referralTable: ReferralTable,
    private val referralPreferences: ReferralPreferences
) :
    ReferralRepository {

    /**
     * Emits the given list itself once the table replace step finishes. Nothing is re-read from
     * the table.
     */
    override fun replace(items: List<InvitedCountItem>): c0_2<List<InvitedCountItem>> {
        return b_2
            .G { referralTable.replace(items) }
            .S(a_2.c())
            .Q(AssignmentErrorCode.REPLACE_INVITED_ERROR.completableErrorHandler())
            .l(c0_2.just(items))
    }

    override fun load(): c0_2<List<InvitedCountItem>> {
        return c0_2
            .fromCallable { referralTable.load() }
            .subscribeOn(a_2.c())
            .onErrorResumeNext(AssignmentErrorCode.LOAD_INVITED_ERROR.singleErrorHandler())
    }

    override fun saveLastVisitTs(ts: Long) {
        referralPreferences
            .edit()
            .putLastVisitTs(ts)
            .apply()
    }

    /**
     * Each emission re-reads lastVisitTs from the preferences on the a_2.c() scheduler.
     */
    override fun referralScreenVisitTsUpdates(): t_2<f_2<Long>> {
        return d_2.d(referralPreferences.invalidationTracker, LAST_VISIT_TS)
            .d1(a_2.c())
            .X0 {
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
