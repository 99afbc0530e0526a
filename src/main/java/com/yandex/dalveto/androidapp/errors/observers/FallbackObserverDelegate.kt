/*
 * Last-resort error handling that accepts every request. It shows a long toast with a generic
 * error message, built from the error's trace code and from whether a newer supported version
 * exists, and then completes the request with false straight away. Nothing stays on screen to
 * close, so it returns an already-disposed disposable.
 */
package com.yandex.dalveto.androidapp.errors.observers

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.yandex.crowd.core.errors.BaseError
import com.yandex.crowd.core.errors.ErrorRequest
import com.yandex.dalveto.androidapp.errors.ErrorMessagesUtil
import com.yandex.dalveto.androidapp.errors.codes.ApplicationCodes
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast as Toasts
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class FallbackObserverDelegate(private val versionChecker: SupportedVersionChecker) : ObserverDelegate {

    /**
     * A BaseError carries its own trace code; any other throwable gets the UNKNOWN application
     * code.
     */
    private fun extractTraceCode(error: Throwable) =
        if (error is BaseError)
            error.traceCode
        else
            ApplicationCodes.UNKNOWN.traceCode

    override fun onNext(request: ErrorRequest, activity: FragmentActivity): Disposable {
        return onNext(request, activity, extractTraceCode(request.error))
    }

    private fun onNext(request: ErrorRequest, activity: FragmentActivity, traceCode: String): Disposable {
        val errorMessage = ErrorMessagesUtil.getUnknownErrorMessage(activity,
            traceCode, versionChecker.hasNewMaxVersion())
        Toasts.showText(activity, errorMessage, Toast.LENGTH_LONG)
        request.onSuccess(false)
        return Disposables.disposed()
    }

    override fun isForRequest(request: ErrorRequest): Boolean = true
}
