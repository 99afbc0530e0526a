/*
 * Shows a captcha dialog built from the error's arguments and maps its accept and decline
 * listeners to completing the request with true or false. The dialog is shown under a fixed
 * fragment tag, and a single disposable is both returned to the caller and tied to the request's
 * disposal, so disposing either one closes the dialog with state loss allowed.
 */
package com.yandex.dalveto.androidapp.errors.observers

import androidx.fragment.app.FragmentActivity
import com.yandex.crowd.core.errors.ErrorRequest
import com.yandex.crowd.core.errors.errors.NeedGeeTestCaptchaConfirmationError
import oa.GeeTestCaptchaArgs
import pa.GeeTestCaptchaDialogFragment
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class NeedGeeTestCaptchaConfirmationObserverDelegate : ObserverDelegate {

    override fun isForRequest(request: ErrorRequest): Boolean {
        return request.error is NeedGeeTestCaptchaConfirmationError
    }

    override fun onNext(request: ErrorRequest, activity: FragmentActivity): Disposable {
        // already disposed request: hand back a disposed disposable
        if (request.isDisposed) return Disposables.disposed()

        val error = request.error as NeedGeeTestCaptchaConfirmationError

        val args = GeeTestCaptchaArgs.fromError(error)
        val confirmationDialog = GeeTestCaptchaDialogFragment.newInstance(args)
        confirmationDialog.onAcceptListener = {
            request.onSuccess(true)
        }
        confirmationDialog.onDeclineListener = {
            request.onSuccess(false)
        }
        confirmationDialog.show(activity.supportFragmentManager, "GeeTestCaptchaFragment")

        // disposing closes the dialog
        val dismissDisposable: Disposable = Disposables.fromAction { confirmationDialog.dismissAllowingStateLoss() }
        // This closes the dialog when the request itself is disposed, not only when the caller
        // disposes the returned value.
        request.doOnDispose { dismissDisposable.dispose() }
        return dismissDisposable
    }
}
