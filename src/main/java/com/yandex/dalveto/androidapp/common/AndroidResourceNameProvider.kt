/*
 * Looks up resource names for ids through Android Resources.
 */
package com.yandex.dalveto.androidapp.common

import android.content.res.Resources

class AndroidResourceNameProvider(
    private val resources: Resources
) : ResourceNameProvider {

    override fun get(resId: Int): String {
        return resources.getResourceName(resId)
    }

    override fun getSafe(resId: Int): String {
        return try {
            get(resId)
        } catch (e: Throwable) {
            // Any failure returns the exception's message, or an empty string when that message is
            // null.
            e.localizedMessage ?: ""
        }
    }
}
