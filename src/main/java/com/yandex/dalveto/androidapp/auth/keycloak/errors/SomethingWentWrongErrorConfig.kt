/*
 * Describes the generic unknown-error screen in the auth flow, with a cross icon, a fixed title
 * and a back button. The feedback source, the message resource and the submit-button flag come
 * from the constructor, and only these three go through a Parcel. Every other property is
 * IgnoredOnParcel and is reset by its initializer on recreation. Text comes from resource ids, and
 * the CharSequence fields stay null.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.errors

import com.yandex.dalveto.androidapp.R
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Callers must pass appFeedbackSource. Leaving out the other two gives the unknown-error message
 * and a visible submit button.
 */
@Parcelize
data class SomethingWentWrongErrorConfig(
    override val appFeedbackSource: AuthFeedbackSource,
    override val errorMessageId: Int = R.string.key_cloak_auth_unknown_error_message,
    override val showSubmitBtn: Boolean = true,
) : AuthErrorConfig() {

    @IgnoredOnParcel
    override val type: AuthErrorType = AuthErrorType.UNKNOWN

    @IgnoredOnParcel
    override val showBackBtn = true

    @IgnoredOnParcel
    override val errorViewIconId: Int = R.drawable.ic_candy_cross

    @IgnoredOnParcel
    override val errorTitleId: Int = R.string.key_cloak_auth_unknown_error_title

    /**
     * Reuses the banned-account submit label resource, while submitBtnText below stays null.
     */
    @IgnoredOnParcel
    override val submitBtnTextId: Int = R.string.key_cloak_auth_account_banned_submit_btn

    @IgnoredOnParcel
    override val submitBtnText: CharSequence? = null

    @IgnoredOnParcel
    override val runAnalyticEvent: String? = null

    @IgnoredOnParcel
    override val dismissOnCloseClicked: Boolean = false

    @IgnoredOnParcel
    override val dismissOnSubmitClicked: Boolean = false

    @IgnoredOnParcel
    override val errorMessage: CharSequence? = null

    @IgnoredOnParcel
    override val errorTitle: CharSequence? = null

    /**
     * Zero means no resource id, as with tvContactUsMessageId at the end.
     */
    @IgnoredOnParcel
    override val errorViewFullSizeIconId: Int = 0

    @IgnoredOnParcel
    override val isDialog: Boolean = false

    @IgnoredOnParcel
    override val isOnlyClose: Boolean = false

    @IgnoredOnParcel
    override val showTvContactUs: Boolean = false

    @IgnoredOnParcel
    override val tvContactUsMessage: CharSequence? = null

    @IgnoredOnParcel
    override val tvContactUsMessageId: Int = 0
}
