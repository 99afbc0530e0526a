/*
 * Lists outcomes as a sealed type: three OpenError cases, one carrying an Int SMS-limit timeout,
 * plus Logout.
 */
package com.yandex.dalveto.androidapp.phone

sealed class PhoneEvent {
    sealed class OpenError : PhoneEvent() {
        object Connection : OpenError()
        data class SmsLimitExceeded(val smsLimitExceededTimeout: Int) : OpenError()
        object Unknown : OpenError()
    }

    data object Logout : PhoneEvent()
}
