/*
 * Parcelable SMS request data: its key, phone number and denyUntil time.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.common.phone

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class SmsData(
    val key: String,
    val phoneNumber: String,
    val denyUntil: Date
) : Parcelable
