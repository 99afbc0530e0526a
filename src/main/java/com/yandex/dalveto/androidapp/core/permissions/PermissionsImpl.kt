package com.yandex.dalveto.androidapp.core.permissions

import android.content.Context
import xc.a_2

class PermissionsImpl(
    private val context: Context,
) : Permissions {

    /**
     * Returns a_2.a's result for this context unchanged, without caching.
     */
    override fun checkSelfPermission(permission: String): Boolean {
        return a_2.a(context, permission)
    }
}
