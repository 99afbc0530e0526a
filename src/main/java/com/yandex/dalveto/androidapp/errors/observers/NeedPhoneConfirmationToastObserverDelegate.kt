/*
 * Answers a phone-confirmation error with only a long toast asking the user to confirm their
 * phone, then completes the request with false immediately. No SMS dialog is shown and nothing is
 * left to close, so the returned disposable is already disposed.
 */
package com.yandex.dalveto.androidapp.errors.observers

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.yandex.crowd.core.errors.ErrorRequest
import com.yandex.crowd.core.errors.errors.NeedPhoneConfirmationError
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast as Toasts
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class NeedPhoneConfirmationToastObserverDelegate : ObserverDelegate {
    override fun isForRequest(request: ErrorRequest): Boolean {
        return request.error is NeedPhoneConfirmationError
    }

    override fun onNext(request: ErrorRequest, activity: FragmentActivity): Disposable {
        Toasts.showTextResource(activity, R.string.error_need_phone_confirmation, Toast.LENGTH_LONG)
        request.onSuccess(false)
        return Disposables.disposed()
    }
}
