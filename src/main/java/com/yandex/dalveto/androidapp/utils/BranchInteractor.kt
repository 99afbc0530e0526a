package com.yandex.dalveto.androidapp.utils

import android.net.Uri
import com.yandex.dalveto.androidapp.BaseActivity
import com.yandex.dalveto.androidapp.deeplinks.DeepLinkEventsTrackerInteractor
import com.yandex.dalveto.androidapp.preferences.ReferralPreferences
import com.yandex.dalveto.androidapp.resources.user.UserManager
import com.yandex.dalveto.androidapp.retention.RetentionTracker
import io.branch.referral.Branch
import reporting.ErrorReporter

/**
 * The app's side of Branch links: the referral code a link brings, and telling Branch's links
 * from the others.
 */
class BranchInteractor(
    private val referralPreferences: ReferralPreferences,
    private val retentionTracker: RetentionTracker,
    private val pendingLoggedInDeeplinkProcessor: PendingLoggedInWorkerDeeplinkProcessor,
    private val userManager: UserManager,
    private val deepLinkEventsTrackerInteractor: DeepLinkEventsTrackerInteractor
) {

    /**
     * Starts Branch's session for the activity's link, and keeps the referral code it brings as
     * the worker's registration code.
     */
    fun persistReferralCode(activity: BaseActivity) {
        Branch.getInstance().initSession({ params, error ->
            val referralCode = params?.optString(KEY_REFERRAL_CODE)?.takeIf { it.isNotEmpty() }
            if (referralCode != null) {
                referralPreferences.edit().putRegistrationCode(referralCode).apply()
                retentionTracker.reportUserAcquisition(REFERRAL_ACQUISITION)
            }
            if (error != null) {
                ErrorReporter.report(
                    "branch_error",
                    mapOf("has_registration_code" to (referralPreferences.registrationCode != null))
                )
            }
        }, activity.intent?.data, activity)
    }

    fun isDeeplinkUriFromBranch(uri: Uri): Boolean {
        val host = uri.host ?: return false
        return BRANCH_HOSTS.any { host == it || host.endsWith(".$it") }
    }

    /**
     * A Branch link that the app could not open.
     */
    fun handleBranchDeeplinkError(uri: String) {
        ErrorReporter.report("branch_deeplink_error", mapOf("uri" to uri))
    }

    private companion object {
        const val KEY_REFERRAL_CODE = "referralCode"
        const val REFERRAL_ACQUISITION = "referral_program"
        val BRANCH_HOSTS = listOf("app.link", "bnc.lt")
    }
}
