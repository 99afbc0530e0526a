/*
 * Parcelable immutable snapshot of phone entry: typed number, validity, loading flag, last result
 * and SMS-limit timeout.
 */
package com.yandex.dalveto.androidapp.phone

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhoneState(
    val phone: String,
    val isPhoneValid: Boolean,
    val isLoading: Boolean = false,
    val sendPhoneResult: PhoneResult? = null,
    val smsLimitExceededTimeout: Int = 60,
) : Parcelable
