/*
 * Handles captcha-limit-exceeded error requests by showing a long toast and resolving the request
 * with false straight away.
 */
package com.yandex.dalveto.androidapp.errors.observers

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.yandex.crowd.core.errors.ErrorRequest
import com.yandex.crowd.core.errors.errors.CaptchaLimitExceededError
import com.yandex.dalveto.androidapp.R
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast as Toasts

class CaptchaLimitExceededObserverDelegate : ObserverDelegate {

    override fun isForRequest(request: ErrorRequest): Boolean {
        val error = request.error
        return error is CaptchaLimitExceededError
    }

    override fun onNext(request: ErrorRequest, activity: FragmentActivity): Disposable {
        Toasts.showMessageRes(activity, R.string.error_captcha_limit_exceeded, Toast.LENGTH_LONG)
        request.onSuccess(false)
        // All the work is synchronous, so there is nothing to cancel and an already-disposed
        // handle is returned.
        return Disposables.disposed()
    }
}
