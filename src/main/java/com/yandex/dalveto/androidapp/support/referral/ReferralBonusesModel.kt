/*
 * Data operations for the referral screen: stored and synced invited counts, screen-entry
 * reporting, and invite-link creation.
 */
package com.yandex.dalveto.androidapp.support.referral

import io.reactivex.Completable
import io.reactivex.Single

interface ReferralBonusesModel {
    fun loadInvitedFromDb(): Single<List<InvitedCountItem>>
    fun syncInvited(): Single<List<InvitedCountItem>>
    fun reportReferralScreenEnterance(): Completable
    fun createInviteLink(): Single<String>
}
