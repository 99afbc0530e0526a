package com.yandex.dalveto.androidapp.storage.repository

import com.yandex.dalveto.androidapp.support.referral.InvitedCountItem

import jb.f_2

import io.reactivex.Observable
import io.reactivex.Single

interface ReferralRepository {
    fun replace(items: List<InvitedCountItem>): Single<List<InvitedCountItem>>
    fun load(): Single<List<InvitedCountItem>>
    fun saveLastVisitTs(ts: Long)
    /**
     * Emits after each change to the saved last visit timestamp.
     */
    fun referralScreenVisitTsUpdates(): Observable<f_2<Long>>
}
