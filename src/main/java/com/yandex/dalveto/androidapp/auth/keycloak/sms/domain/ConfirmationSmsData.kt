/*
 * Pairs a phone with its SMS data and tags the pair as Valid or Outdated. It is Parcelable, so it
 * can be written into a Bundle.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.sms.domain

import android.os.Parcelable
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SecurePhone
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsData
import java.util.Date
import kotlinx.parcelize.Parcelize

sealed class ConfirmationSmsData : Parcelable {
    abstract val phone: SecurePhone
    abstract val smsData: SmsData

    /**
     * key and denyUntil always read through to the current smsData.
     */
    val key: String get() = smsData.key
    val denyUntil: Date get() = smsData.denyUntil

    @Parcelize
    data class Valid(
        override val phone: SecurePhone,
        override val smsData: SmsData
    ) : ConfirmationSmsData()

    @Parcelize
    data class Outdated(
        override val phone: SecurePhone,
        override val smsData: SmsData
    ) : ConfirmationSmsData()

    /**
     * valid() keeps the phone and swaps in new SMS data. outdated() keeps both and changes only
     * the tag, and either subclass can call it.
     */
    fun valid(newSmsData: SmsData) = Valid(phone, newSmsData)

    fun outdated() = Outdated(phone, smsData)
}
