/*
 * Defines the sealed base for auth error screen configs and adds an error type, a feedback source
 * and an optional analytics event name to ErrorConfig. The companion holds factory presets that
 * build CommonErrorConfig for no connection, unknown errors and the SMS limit. The first two store
 * string resource ids. smsLimitExceeded instead resolves its text at once through a Context, so
 * that text is fixed in the language active when the config is built.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.errors

import ai.dalveto.auth.core.errors.ErrorConfig
import android.content.Context
import com.yandex.dalveto.androidapp.R

sealed class AuthErrorConfig : ErrorConfig() {

    abstract val type: AuthErrorType
    abstract val appFeedbackSource: AuthFeedbackSource
    abstract val runAnalyticEvent: String?

    override fun getTag(): String {
        return type.name
    }

    companion object {

        fun noConnection(
            isDialog: Boolean = true,
            dismissOnCloseClicked: Boolean = true,
            appFeedbackSource: AuthFeedbackSource,
            isOnlyClose:Boolean = false
        ): CommonErrorConfig {
            return CommonErrorConfig(
                isDialog = isDialog,
                type = AuthErrorType.NO_CONNECTION,
                errorTitleId = R.string.key_cloak_auth_no_connection_title,
                errorMessageId = R.string.key_cloak_auth_no_connection_message,
                showTvContactUs = false,
                appFeedbackSource = appFeedbackSource,
                dismissOnCloseClicked = dismissOnCloseClicked,
                isOnlyClose = isOnlyClose
            )
        }

        fun unknownError(
            isDialog: Boolean = true,
            dismissOnCloseClicked: Boolean = true,
            appFeedbackSource: AuthFeedbackSource,
            isOnlyClose:Boolean = false
        ): CommonErrorConfig {
            return CommonErrorConfig(
                isDialog = isDialog,
                type = AuthErrorType.UNKNOWN,
                errorTitleId = R.string.key_cloak_auth_unknown_error_title,
                errorMessageId = R.string.key_cloak_auth_unknown_error_message,
                appFeedbackSource = appFeedbackSource,
                dismissOnCloseClicked = dismissOnCloseClicked,
                isOnlyClose = isOnlyClose
            )
        }

        /**
         * Unlike the other presets, appFeedbackSource has no default and comes before the
         * defaulted flags, so callers pass the Context, the timeout and the source.
         */
        fun smsLimitExceeded(
            context: Context,
            smsLimitExceededTimeout:Int,
            appFeedbackSource: AuthFeedbackSource,
            isDialog: Boolean = true,
            dismissOnCloseClicked: Boolean = true,
            isOnlyClose:Boolean = false
        ): CommonErrorConfig {
            return CommonErrorConfig(
                isDialog = isDialog,
                type = AuthErrorType.SMS_LIMIT_EXCEEDED,
                errorViewIconId = R.drawable.ic_candy_attention,
                errorTitle = context.getString(R.string.key_cloak_auth_sms_limit_exceeded_error_title),
                errorMessage = context.resources.getQuantityString(R.plurals.key_cloak_verify_sms_error_sms_sms_limit_exceeded, smsLimitExceededTimeout, smsLimitExceededTimeout),
                runAnalyticEvent = "run_auth_phone_sms_limit",
                appFeedbackSource = appFeedbackSource,
                dismissOnCloseClicked = dismissOnCloseClicked,
                isOnlyClose = isOnlyClose
            )
        }

    }

}
