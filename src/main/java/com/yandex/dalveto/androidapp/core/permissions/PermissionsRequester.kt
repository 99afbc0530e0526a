/*
 * Requests the given PermissionRequests, returning a Completable that @CheckResult says callers
 * must use.
 */
package com.yandex.dalveto.androidapp.core.permissions

import androidx.annotation.CheckResult
import io.reactivex.Completable

interface PermissionsRequester {

    @CheckResult
    fun requestEach(vararg requests: PermissionRequest): Completable
}
