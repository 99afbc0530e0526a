/*
 * Contract for the referral bonuses screen: turning interaction and loading on or off, listing
 * invited counts, building an error view and sharing a link.
 */
package com.yandex.dalveto.androidapp.support.referral

import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView

interface ReferralBonusesView {

    fun enableUi()

    fun disableUi()

    fun showLoading()

    fun hideLoading()

    fun showInvitedList(items: List<InvitedCountItem>)

    fun createStandardErrorView(): StandardErrorsView

    fun shareLink(link: String)
}
