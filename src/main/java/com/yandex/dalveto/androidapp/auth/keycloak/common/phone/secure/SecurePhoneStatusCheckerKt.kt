@file:JvmName("SecurePhoneStatusCheckerKt")

package com.yandex.dalveto.androidapp.auth.keycloak.common.phone.secure

import wf.c0_2

/**
 * Lets Result branches return the same c0_2 type as the error branches.
 */
internal fun SecurePhoneStatusChecker.Result.toSingle(): c0_2<SecurePhoneStatusChecker.Result> {
    return c0_2.just(this)
}
