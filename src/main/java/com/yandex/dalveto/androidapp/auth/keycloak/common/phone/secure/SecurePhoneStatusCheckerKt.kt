@file:JvmName("SecurePhoneStatusCheckerKt")

package com.yandex.dalveto.androidapp.auth.keycloak.common.phone.secure

import io.reactivex.Single

/**
 * Lets Result branches return the same Single type as the error branches.
 */
internal fun SecurePhoneStatusChecker.Result.toSingle(): Single<SecurePhoneStatusChecker.Result> {
    return Single.just(this)
}
