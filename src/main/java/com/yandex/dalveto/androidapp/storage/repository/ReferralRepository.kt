/*
 * Contract for storing invited-count items and the timestamp of the last referral screen visit,
 * with Rx results for loading and observing.
 */
package com.yandex.dalveto.androidapp.storage.repository

import com.yandex.dalveto.androidapp.support.referral.InvitedCountItem

import com.yandex.dalveto.androidapp.utils.Optional

import io.reactivex.Observable
import io.reactivex.Single

interface ReferralRepository {
    fun replace(items: List<InvitedCountItem>): Single<List<InvitedCountItem>>
    fun load(): Single<List<InvitedCountItem>>
    fun saveLastVisitTs(ts: Long)
    fun referralScreenVisitTsUpdates(): Observable<Optional<Long>>
}
