/*
 * Describes a permission request by id, localized name and mandatory flag, and flattens it into
 * constituent requests.
 */
package com.yandex.dalveto.androidapp.core.permissions

import com.yandex.dalveto.androidapp.core.utils.StringsProvider

interface PermissionRequest {
    fun flatten(): List<PermissionRequest>
    val requestId: String
    fun requestName(stringsProvider: StringsProvider): String

    val isMandatoryPermission: Boolean
}
