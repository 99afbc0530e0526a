package com.yandex.dalveto.androidapp.errors.observers

import androidx.fragment.app.FragmentActivity
import com.yandex.crowd.core.errors.ErrorRequest
import com.yandex.crowd.core.errors.errors.NeedGeeTestCaptchaConfirmationError
import oa.GeeTestCaptchaArgs
import pa.GeeTestCaptchaDialogFragment
import zf.c_2
import zf.d_2

class NeedGeeTestCaptchaConfirmationObserverDelegate : ObserverDelegate {

    override fun isForRequest(request: ErrorRequest): Boolean {
        return request.error is NeedGeeTestCaptchaConfirmationError
    }

    override fun onNext(request: ErrorRequest, activity: FragmentActivity): c_2 {
        // already disposed request: hand back a disposed disposable
        if (request.isDisposed) return d_2.a()

        // The cast holds because isForRequest only accepts NeedGeeTestCaptchaConfirmationError.
        val error = request.error as NeedGeeTestCaptchaConfirmationError

        val args = GeeTestCaptchaArgs.fromError(error)
        val confirmationDialog = GeeTestCaptchaDialogFragment.newInstance(args)
        // Only accept and decline report a result to the request; no cancel listener is set.
        confirmationDialog.onAcceptListener = {
            request.onSuccess(true)
        }
        confirmationDialog.onDeclineListener = {
            request.onSuccess(false)
        }
        confirmationDialog.show(activity.supportFragmentManager, "GeeTestCaptchaFragment")

        // disposing closes the dialog
        val dismissDisposable: c_2 = d_2.c { confirmationDialog.dismissAllowingStateLoss() }
        // Disposing the request also closes the dialog, so the dialog never outlives its request.
        request.doOnDispose { dismissDisposable.dispose() }
        return dismissDisposable
    }
}
