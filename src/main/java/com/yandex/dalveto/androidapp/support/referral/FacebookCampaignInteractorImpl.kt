/*
 * Saves the campaign_name query parameter of a deep link into ReferralPreferences and reads the
 * stored value back from there.
 */
package com.yandex.dalveto.androidapp.support.referral

import android.net.Uri
import com.yandex.dalveto.androidapp.preferences.ReferralPreferences

class FacebookCampaignInteractorImpl(private val preferences: ReferralPreferences) : FacebookCampaignInteractor {

    override fun handleDeeplink(deeplink: Uri) {
        // getQueryParameter throws UnsupportedOperationException on opaque URIs, so only
        // hierarchical ones are read.
        if (!deeplink.isHierarchical) return

        // If the parameter is absent, nothing is written, so any previously stored name is kept.
        deeplink.getQueryParameter(FACEBOOK_CAMPAIGN_NAME_PARAM)?.also { campaignName ->
            preferences.edit().putFacebookCampaign(campaignName).apply()
        }
    }

    override val campaignName: String?
        get() = preferences.facebookCampaignName

    companion object {
        private const val FACEBOOK_CAMPAIGN_NAME_PARAM = "campaign_name"
    }
}
