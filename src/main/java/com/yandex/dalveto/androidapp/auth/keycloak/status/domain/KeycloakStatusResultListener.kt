/*
 * Declares the callbacks the status flow uses to say where the user goes next. They cover a role
 * result, a ban, phone confirmation or entry, registration data, a duplicated secure phone, or
 * closing with an error type.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.status.domain

import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SecurePhone
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsData
import com.yandex.dalveto.androidapp.auth.keycloak.errors.AuthErrorType
import com.yandex.dalveto.androidapp.resources.UserRole
import auth.AuthProvider

interface KeycloakStatusResultListener {

    fun userHasUnsupportedRole(role: UserRole)

    fun userIsBanned()

    fun workerRoleConfirmed()

    fun userNeedPhoneConfirmation(securePhone: SecurePhone, smsData: SmsData)

    fun userNeedToInputPhonne()

    fun userNeedRegisterDataInput(email: String)

    fun securePhoneDuplication(providers: List<AuthProvider>, phone: String)

    fun onCloseClicked(errorType: AuthErrorType)
}
