/*
 * Holds the error shown when a phone number is already in use, together with that phone and a list
 * of auth providers, and answers every AuthErrorConfig property with a fixed value. Only the phone
 * and the providers are written to a Parcel. Every override is IgnoredOnParcel and is rebuilt from
 * its initializer when the object is recreated.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.errors

import auth.AuthProvider
import com.yandex.dalveto.androidapp.R
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhoneDuplicationErrorConfig(
    val providers: List<AuthProvider>,
    val phone: String,
) : AuthErrorConfig() {

    @IgnoredOnParcel
    override val type = AuthErrorType.PHONE_DUPLICATION

    @IgnoredOnParcel
    override val errorTitle: CharSequence? = UNUSED_TEXT

    /**
     * Copies errorTitle, which is null, so the title and the message are always equal and both
     * null.
     */
    @IgnoredOnParcel
    override val errorMessage: CharSequence? = errorTitle

    @IgnoredOnParcel
    override val showTvContactUs: Boolean = true

    /**
     * Because the CharSequence fields all end up null, this resource id is the only source of the
     * contact-us label.
     */
    @IgnoredOnParcel
    override val tvContactUsMessageId = R.string.feature_auth_keycloak___key_cloak_auth_contuct_us_btn

    @IgnoredOnParcel
    override val tvContactUsMessage: CharSequence? = errorMessage

    /**
     * Ends the chain from errorTitle through errorMessage and tvContactUsMessage, so the submit
     * label is null too.
     */
    @IgnoredOnParcel
    override val submitBtnText = tvContactUsMessage

    @IgnoredOnParcel
    override val runAnalyticEvent = "run_auth_phone_duplication"

    @IgnoredOnParcel
    override val appFeedbackSource: AuthFeedbackSource = AuthFeedbackSource.AUTH_PHONE

    /**
     * Filler values for the overrides below: null text, resource id 0 and false flags.
     */
    companion object {
        private val UNUSED_TEXT: CharSequence? = null
        private const val UNUSED_RESOURCE = 0
        private const val UNUSED_BOOLEAN = false
    }

    @IgnoredOnParcel
    override val dismissOnCloseClicked = UNUSED_BOOLEAN

    @IgnoredOnParcel
    override val dismissOnSubmitClicked = UNUSED_BOOLEAN

    @IgnoredOnParcel
    override val errorMessageId = UNUSED_RESOURCE

    @IgnoredOnParcel
    override val errorTitleId = UNUSED_RESOURCE

    @IgnoredOnParcel
    override val errorViewFullSizeIconId = UNUSED_RESOURCE

    @IgnoredOnParcel
    override val errorViewIconId = UNUSED_RESOURCE

    @IgnoredOnParcel
    override val isDialog = UNUSED_BOOLEAN

    @IgnoredOnParcel
    override val isOnlyClose = UNUSED_BOOLEAN

    @IgnoredOnParcel
    override val showBackBtn: Boolean = UNUSED_BOOLEAN

    @IgnoredOnParcel
    override val showSubmitBtn = UNUSED_BOOLEAN

    @IgnoredOnParcel
    override val submitBtnTextId = UNUSED_RESOURCE
}
