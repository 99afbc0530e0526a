/*
 * Checks whether the app holds a permission string; @CheckResult flags ignored results.
 */
package com.yandex.dalveto.androidapp.core.permissions

import androidx.annotation.CheckResult

interface Permissions {

    @CheckResult
    fun checkSelfPermission(permission: String): Boolean
}
