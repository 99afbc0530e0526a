package com.yandex.dalveto.androidapp.support.referral

import wf.Observable

interface ReferralInteractor {

    /**
     * Emits whether the referral highlight should currently be visible.
     */
    fun referralHighlightVisibilityUpdates(): Observable<Boolean>

    fun registerReferralScreenVisit()
}
