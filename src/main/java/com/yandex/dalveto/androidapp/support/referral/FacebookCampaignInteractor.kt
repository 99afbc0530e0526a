/*
 * Contract for storing a campaign name taken from a deep link and reading it back.
 */
package com.yandex.dalveto.androidapp.support.referral

import android.net.Uri

interface FacebookCampaignInteractor {
    val campaignName: String?
    fun handleDeeplink(deeplink: Uri)
}
