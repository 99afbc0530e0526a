/*
 * One-shot events the presenter pushes to the view: error screens to open, carrying the limit
 * timeout where needed, and a support form URL.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.sms

sealed class SmsVerificationEvent {

    sealed class OpenError : SmsVerificationEvent() {
        object RefreshInvalid : OpenError()
        object Connection : OpenError()
        object Unknown : OpenError()
        data class SmsLimitExceeded(val smsLimitExceededTimeout: Int) : OpenError()
    }

    data class ContactUs(val url: String) : SmsVerificationEvent()
}
