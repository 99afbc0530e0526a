/*
 * Models the inputs of the phone-number flow as one sealed type, split into UiEvent cases for user
 * actions and SideEffect cases that carry results, errors, a phone number or a timeout value, so a
 * when over either branch can be exhaustive.
 */
package com.yandex.dalveto.androidapp.phone

import com.yandex.dalveto.androidapp.auth.keycloak.errors.AuthErrorType

sealed class PhoneAction {

    sealed class UiEvent : PhoneAction() {
        data class PhoneNumberChanged(val phone: String) : UiEvent()
        object SendClicked : UiEvent()
        object BackPressed : UiEvent()
        object RetryClicked : UiEvent()
        data class CloseClicked(val type: AuthErrorType) : UiEvent()
        object LogoutClicked : UiEvent()
    }

    sealed class SideEffect : PhoneAction() {
        data class SendPhoneResult(val result: PhoneResult) : SideEffect()
        /**
         * Holds any Throwable rather than a typed error, so whoever handles it must tell the kinds
         * of failure apart.
         */
        data class SendPhoneError(val error: Throwable) : SideEffect()
        object ValidationError : SideEffect()
        data class SendPhone(val phone: String) : SideEffect()
        data class UpdateSmsLimitExceededTimoutValueAction(val value: Int) : SideEffect()
    }
}
