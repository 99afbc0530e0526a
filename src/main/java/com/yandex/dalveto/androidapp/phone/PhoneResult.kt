/*
 * Sealed set of parcelable singleton outcomes of sending a phone number: success, SMS limit
 * exceeded, or one of two validation errors.
 */
package com.yandex.dalveto.androidapp.phone

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PhoneResult : Parcelable {

    @Parcelize
    object Success : PhoneResult()

    @Parcelize
    object SmsLimitExceeded : PhoneResult()

    @Parcelize
    object PhoneValidationError : PhoneResult()

    @Parcelize
    object SamePhoneValidationError : PhoneResult()
}
