/*
 * Answers either captcha-confirmation error with only a long toast asking for captcha
 * confirmation, and completes the request with false at once. No captcha dialog is opened, so the
 * returned disposable is already disposed.
 */
package com.yandex.dalveto.androidapp.errors.observers

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.yandex.crowd.core.errors.ErrorRequest
import com.yandex.crowd.core.errors.errors.NeedGeeTestCaptchaConfirmationError
import com.yandex.crowd.core.errors.errors.NeedYandexCaptchaConfirmationError
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast as Toasts
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class NeedCaptchaConfirmationToastObserverDelegate : ObserverDelegate {
    override fun isForRequest(request: ErrorRequest): Boolean {
        return request.error is NeedYandexCaptchaConfirmationError ||
            request.error is NeedGeeTestCaptchaConfirmationError
    }

    override fun onNext(request: ErrorRequest, activity: FragmentActivity): Disposable {
        Toasts.showTextResource(activity, R.string.error_need_captcha_confirmation, Toast.LENGTH_LONG)
        // The request is completed before any user action, because the toast collects no input.
        request.onSuccess(false)
        return Disposables.disposed()
    }
}
