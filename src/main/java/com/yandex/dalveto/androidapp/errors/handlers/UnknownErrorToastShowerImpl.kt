/*
 * Shows an unknown error as a long toast. The toast text is built from the trace code and from
 * whether the version checker reports a newer maximum supported version.
 */
package com.yandex.dalveto.androidapp.errors.handlers

import android.content.Context
import android.widget.Toast
import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.errors.ErrorMessagesUtil
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast as Toasts
import unknownerror.UnknownErrorDialogShower

object UnknownErrorToastShowerImpl : UnknownErrorDialogShower {

    /**
     * A computed getter, so the checker is looked up through the application's inject manager on
     * every access rather than stored in the object.
     */
    private val versionChecker: SupportedVersionChecker
        get() = DalvetoApplication.getInjectManager()
            .mainComponent.supportedVersionChecker

    override fun showUnknownError(context: Context, traceCode: String) {

        val unknownErrorMessage = ErrorMessagesUtil.getUnknownErrorMessage(
            context,
            traceCode,
            versionChecker.hasNewMaxVersion()
        )

        Toasts.showMessage(context, unknownErrorMessage, Toast.LENGTH_LONG)
    }
}
