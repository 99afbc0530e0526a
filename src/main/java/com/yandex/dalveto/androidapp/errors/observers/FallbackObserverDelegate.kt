package com.yandex.dalveto.androidapp.errors.observers

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.yandex.crowd.core.errors.BaseError
import com.yandex.crowd.core.errors.ErrorRequest
import com.yandex.dalveto.androidapp.errors.ErrorMessagesUtil
import com.yandex.dalveto.androidapp.errors.codes.ApplicationCodes
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast as Toasts
import zf.c_2
import zf.d_2

/**
 * Accepts every request, so it only fits as the last choice after the specific delegates.
 */
class FallbackObserverDelegate(private val versionChecker: SupportedVersionChecker) : ObserverDelegate {

    /**
     * Errors that are not BaseError carry no trace code of their own and get the UNKNOWN one.
     */
    private fun extractTraceCode(error: Throwable) =
        if (error is BaseError)
            error.traceCode
        else
            ApplicationCodes.UNKNOWN.traceCode

    override fun onNext(request: ErrorRequest, activity: FragmentActivity): c_2 {
        return onNext(request, activity, extractTraceCode(request.error))
    }

    private fun onNext(request: ErrorRequest, activity: FragmentActivity, traceCode: String): c_2 {
        val errorMessage = ErrorMessagesUtil.getUnknownErrorMessage(activity,
            traceCode, versionChecker.hasNewMaxVersion())
        Toasts.showText(activity, errorMessage, Toast.LENGTH_LONG)
        // The error is always reported as unresolved (false) once the toast is shown.
        request.onSuccess(false)
        return d_2.a()
    }

    override fun isForRequest(request: ErrorRequest): Boolean = true
}
