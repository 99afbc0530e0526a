package com.yandex.dalveto.androidapp.core.permissions

import android.content.Context

class PermissionsImpl(
    private val context: Context,
) : Permissions {

    /**
     * Returns PermissionsUtils' result for this context unchanged, without caching.
     */
    override fun checkSelfPermission(permission: String): Boolean {
        return PermissionsUtils.checkSelfPermission(context, permission)
    }
}
