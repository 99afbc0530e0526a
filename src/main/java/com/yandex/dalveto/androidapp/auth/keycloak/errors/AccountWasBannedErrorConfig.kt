/*
 * Describes the fixed error screen for a banned account: a full screen rather than a dialog, with
 * a back button, a cross icon, a title, a message and a submit button taken from string resources,
 * and no contact-us line. Every property except appFeedbackSource is a constant. Parceling
 * therefore writes only that enum's name, and Creator rebuilds the object from it, so all other
 * values come back from their initialisers.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.errors

import android.os.Parcel
import android.os.Parcelable
import com.yandex.dalveto.androidapp.R

data class AccountWasBannedErrorConfig(
    override val appFeedbackSource: AuthFeedbackSource
) : AuthErrorConfig() {
    override val type: AuthErrorType = AuthErrorType.ACCOUNT_WAS_BANNED

    override val isDialog: Boolean = false

    override val showBackBtn: Boolean = true

    override val errorViewIconId: Int = R.drawable.ic_candy_cross

    override val errorViewFullSizeIconId: Int = 0

    override val errorTitleId: Int = R.string.key_cloak_auth_account_banned_error_title

    override val errorTitle: CharSequence? = null

    override val errorMessageId: Int = R.string.key_cloak_auth_account_banned_error_message

    override val errorMessage: CharSequence? = null

    override val showTvContactUs: Boolean = false

    override val tvContactUsMessageId: Int = 0

    override val tvContactUsMessage: CharSequence? = null

    override val showSubmitBtn: Boolean = true

    override val submitBtnTextId: Int = R.string.key_cloak_auth_account_banned_submit_btn

    override val submitBtnText: CharSequence? = null

    override val dismissOnSubmitClicked: Boolean = false

    override val dismissOnCloseClicked: Boolean = false

    override val runAnalyticEvent: String? = null

    override val isOnlyClose: Boolean = false

    class Creator : Parcelable.Creator<AccountWasBannedErrorConfig> {
        override fun createFromParcel(parcel: Parcel): AccountWasBannedErrorConfig {
            // The !! throws if the string is null, and valueOf throws if the name matches no
            // AuthFeedbackSource constant.
            val feedbackSourceName = parcel.readString()!!
            return AccountWasBannedErrorConfig(AuthFeedbackSource.valueOf(feedbackSourceName))
        }

        override fun newArray(size: Int): Array<AccountWasBannedErrorConfig?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        /**
         * Android looks up a static CREATOR field by name when unparceling, so this must stay a
         * JvmField.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AccountWasBannedErrorConfig> = Creator()

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This must stay the only write, in step with the single readString in createFromParcel.
        out.writeString(appFeedbackSource.name)
    }

}
