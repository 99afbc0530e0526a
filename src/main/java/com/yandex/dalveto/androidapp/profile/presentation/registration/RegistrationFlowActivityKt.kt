/*
 * Stores and reads the registration auth method in an Intent under one private key.
 */
@file:JvmName("RegistrationFlowActivityKt")

package com.yandex.dalveto.androidapp.profile.presentation.registration

import android.content.Intent
import androidx.core.content.IntentCompat
import auth.AuthServices

private const val EXTRA_AUTHTYPE = "authType"

/**
 * Throws IllegalStateException when the extra is missing or is not a Method.
 */
internal fun Intent.getAuthTypeExtra(): AuthServices.Method = checkNotNull(
    getSerializableExtra(EXTRA_AUTHTYPE) as? AuthServices.Method
)

internal fun Intent.putAuthTypeExtra(authType: AuthServices.Method) {
    putExtra(EXTRA_AUTHTYPE, authType)
}
