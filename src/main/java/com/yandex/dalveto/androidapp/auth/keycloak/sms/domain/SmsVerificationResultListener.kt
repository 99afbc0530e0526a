/*
 * Callbacks for the SMS verification flow; RefreshSmsInteractor calls onPhoneConfirmed and
 * onSecurePhoneDuplication after a refresh.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.sms.domain

import auth.AuthProvider

import com.yandex.dalveto.androidapp.auth.keycloak.errors.AuthErrorType

interface SmsVerificationResultListener {

    fun onPhoneConfirmed()

    fun onSecurePhoneDuplication(
        phoneNumber: String,
        providers: List<AuthProvider>,
    )

    fun onBackPressed()

    fun onCloseClicked(errorType: AuthErrorType)
}
