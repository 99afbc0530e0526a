/*
 * Builds the unknown-error text, using the update variant when hasNewVersion is true. Its argument
 * is a support line for a non-null traceCode, or empty otherwise.
 */
package com.yandex.dalveto.androidapp.errors

import android.content.Context
import com.yandex.dalveto.androidapp.R

object ErrorMessagesUtil {

    @JvmStatic
    fun getUnknownErrorMessage(context: Context, traceCode: String?, hasNewVersion: Boolean): String {
        val mainRes = if (hasNewVersion) R.string.error_unknown_update else R.string.error_unknown
        val errorCode = if (traceCode != null) context.getString(R.string.error_unknown_go_to_support, traceCode) else ""
        return context.getString(mainRes, errorCode)
    }

}
