package com.yandex.dalveto.androidapp.core.permissions

import androidx.annotation.CheckResult
import wf.b_2

interface PermissionsRequester {

    @CheckResult
    fun requestEach(vararg requests: PermissionRequest): b_2
}
