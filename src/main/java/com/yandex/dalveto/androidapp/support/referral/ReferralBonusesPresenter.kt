/*
 * Events that the referral bonuses view forwards to its presenter.
 */
package com.yandex.dalveto.androidapp.support.referral

interface ReferralBonusesPresenter {
    fun onInviteFriendsButtonClicked()
    fun onViewDetached()
    fun onViewResumed()
}
