package com.yandex.dalveto.androidapp.auth.keycloak.flow.login

import com.yandex.dalveto.androidapp.auth.keycloak.common.analytics.AuthAnalytics
import com.yandex.dalveto.androidapp.auth.keycloak.errors.AuthErrorType
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler

import auth.AuthProvider

/**
 * The exhaustive when forces every new AuthErrorType to get a reason before it compiles. SMS
 * refresh, ban and unknown errors all count as FAILED.
 */
internal fun AuthErrorType.phoneValidationClosingReason(): AuthAnalytics.PhoneValidationClosingReason {
    return when (this) {
        AuthErrorType.NO_CONNECTION -> AuthAnalytics.PhoneValidationClosingReason.ABORT_ON_CONNECTION
        AuthErrorType.PHONE_DUPLICATION -> AuthAnalytics.PhoneValidationClosingReason.ABORT_ON_PHONE_DUPLICATION
        AuthErrorType.SMS_LIMIT_EXCEEDED -> AuthAnalytics.PhoneValidationClosingReason.ABORT_ON_SMS_LIMIT_EXCEEDED
        AuthErrorType.SMS_REFRESH_INVALID -> AuthAnalytics.PhoneValidationClosingReason.FAILED
        AuthErrorType.ACCOUNT_WAS_BANNED -> AuthAnalytics.PhoneValidationClosingReason.FAILED
        AuthErrorType.UNKNOWN -> AuthAnalytics.PhoneValidationClosingReason.FAILED
        AuthErrorType.PHONE_ALREADY_CONNECTED -> AuthAnalytics.PhoneValidationClosingReason.ABORT_ON_PHONE_ALREADY_CONNECTED
    }
}

/**
 * Uses one fixed key, the AuthProvider class name, which restoreIdentityProvider also reads, so
 * each handler keeps one provider slot.
 */
internal fun SavedStateHandler.putIdentityProvider(provider: AuthProvider) {
    putParcelable(AuthProvider::class.java.name, provider)
}

/**
 * Nullable, so callers must handle a handler with no provider saved.
 */
internal fun SavedStateHandler.restoreIdentityProvider(): AuthProvider? =
    getParcelable(AuthProvider::class.java.name, AuthProvider::class.java)
