/*
 * Exposes whether the referral highlight should show, and records screen visits.
 */
package com.yandex.dalveto.androidapp.support.referral

import io.reactivex.Observable

interface ReferralInteractor {

    fun referralHighlightVisibilityUpdates(): Observable<Boolean>

    fun registerReferralScreenVisit()
}
