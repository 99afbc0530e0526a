/*
 * Describes the error shown when a phone number already belongs to an existing account. It fixes
 * the screen's icon, texts, buttons and analytics names as constants and carries only the phone
 * and the close-only flag as state. Parcelable is written by hand, so only those two fields travel
 * through a Parcel; every other value comes back from the class itself.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.errors

import android.os.Parcel
import android.os.Parcelable
import com.yandex.dalveto.androidapp.R

/**
 * Ошибка, из-за которой нельзя продолжить авторизацию по номеру телефона,
 * так как аккаунт с таким номером уже существует.
 */
data class PhoneAlreadyConnectedErrorConfig(
    val phone: String,
    override val isOnlyClose: Boolean = false
) : AuthErrorConfig() {

    /**
     * Through the fragment's topic mapping, this type selects the PHONE_DUPLICATION support topic,
     * so appFeedbackSource is not used to build the contact-us link.
     */
    override val type = AuthErrorType.PHONE_ALREADY_CONNECTED

    override val isDialog = false
    override val errorTitle: CharSequence? = null
    override val errorMessage: CharSequence? = null
    override val tvContactUsMessage: CharSequence? = null
    override val submitBtnText: CharSequence? = null
    override val showSubmitBtn: Boolean = true
    override val showTvContactUs: Boolean = true
    override val showBackBtn: Boolean = true
    override val errorViewFullSizeIconId = 0

    override val errorViewIconId: Int = R.drawable.ic_candy_attention
    override val errorTitleId: Int = R.string.key_cloak_auth_unknown_error_title
    override val errorMessageId: Int = 0
    override val tvContactUsMessageId: Int = R.string.feature_auth_keycloak___key_cloak_auth_contuct_us_btn
    override val submitBtnTextId: Int = R.string.validation_change_phone_button_title

    /**
     * Both the submit and the close button dismiss the screen for this error.
     */
    override val dismissOnSubmitClicked = true
    override val dismissOnCloseClicked = true

    override val runAnalyticEvent = "run_auth_phone_duplication"

    /**
     * Used for the contact-us analytics event; the support topic comes from type instead.
     */
    override val appFeedbackSource = AuthFeedbackSource.AUTH_PHONE

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order is the contract with createFromParcel: phone first, then the flag as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(phone)
        out.writeInt(if (isOnlyClose) 1 else 0)
    }

    class Creator : Parcelable.Creator<PhoneAlreadyConnectedErrorConfig> {
        override fun newArray(size: Int): Array<PhoneAlreadyConnectedErrorConfig?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): PhoneAlreadyConnectedErrorConfig {
            // Reads back in the order writeToParcel wrote; the non-null assertion relies on phone,
            // a non-null String, having been written.
            return PhoneAlreadyConnectedErrorConfig(source.readString()!!, source.readInt() != 0)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable mechanism
         * looks for it by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneAlreadyConnectedErrorConfig> = Creator()
    }
}
