/*
 * Defines a Throwable that carries the rejected permission requests. Its message lists their
 * request ids, while a localized text is built from their display names through a StringsProvider.
 */
package com.yandex.dalveto.androidapp.core.permissions

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.StringsProvider

class PermissionRejectedException(val requests: List<PermissionRequest>) : Throwable() {
    companion object {
        @JvmStatic
        fun of(vararg requests: PermissionRequest) =
            PermissionRejectedException(requests.toList())

        fun getLocalizedMessage(requests: List<PermissionRequest>, stringsProvider: StringsProvider): String {
            val permissionNames = requests
                .map { it.requestName(stringsProvider) }
                .distinct()
                .joinToString(separator = ", ")

            // An empty request list joins to an empty string and falls back to the generic text,
            // and names like A, A, B become "A, B" after distinct.
            return when (permissionNames.isNotBlank()) {
                true -> stringsProvider.getString(R.string.need_permission_composite, permissionNames)
                false -> stringsProvider.getString(R.string.need_permission)
            }
        }
    }

    override val message: String
        get() = requests.joinToString(prefix = "Permissions rejected: ", separator = ", ") { it.requestId }

    fun getLocalizedMessage(stringsProvider: StringsProvider): String {
        return getLocalizedMessage(requests, stringsProvider)
    }
}
