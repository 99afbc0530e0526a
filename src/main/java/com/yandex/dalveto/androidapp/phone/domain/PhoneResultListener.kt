/*
 * Callbacks through which phone-entry outcomes leave this feature. PhoneInteractor calls the
 * confirmed, duplication and requires-confirmation callbacks; onCloseClicked carries an
 * AuthErrorType.
 */
package com.yandex.dalveto.androidapp.phone.domain

import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SecurePhone
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsData
import com.yandex.dalveto.androidapp.auth.keycloak.errors.AuthErrorType
import auth.AuthProvider

interface PhoneResultListener {

    fun onPhoneConfirmed()

    fun onSecurePhoneDuplication(phone: String, providers: List<AuthProvider>)

    fun onCloseClicked(authErrorType: AuthErrorType)

    fun onBackPressed()

    fun onRequiresConfirmation(securePhone: SecurePhone, smsData: SmsData)
}
