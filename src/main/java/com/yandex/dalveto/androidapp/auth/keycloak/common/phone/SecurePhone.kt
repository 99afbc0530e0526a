/*
 * Models a phone number in one of three parcelable states (input, changing or saved), each
 * carrying the same phoneNumber through the sealed base.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.common.phone

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SecurePhone : Parcelable {
    abstract val phoneNumber: String

    @Parcelize
    data class Input(override val phoneNumber: String) : SecurePhone()

    @Parcelize
    data class Changing(override val phoneNumber: String) : SecurePhone()

    @Parcelize
    data class Saved(override val phoneNumber: String) : SecurePhone()
}
