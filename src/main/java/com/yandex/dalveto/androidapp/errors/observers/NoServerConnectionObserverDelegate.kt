/*
 * Handles NoServerConnectionError requests by showing a toast with error_no_server_connection and
 * at once reporting false to the request, so nothing stays on screen to cancel.
 */
package com.yandex.dalveto.androidapp.errors.observers

import androidx.fragment.app.FragmentActivity
import com.yandex.crowd.core.errors.errors.NoServerConnectionError
import com.yandex.crowd.core.errors.ErrorRequest
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast as Toasts
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

internal class NoServerConnectionObserverDelegate : ObserverDelegate {

    override fun isForRequest(request: ErrorRequest): Boolean =
        request.error is NoServerConnectionError

    override fun onNext(request: ErrorRequest, activity: FragmentActivity): Disposable {
        Toasts.show(activity, R.string.error_no_server_connection)
        request.onSuccess(false)
        // An already disposed handle is returned because the toast needs no later cleanup.
        return Disposables.disposed()
    }
}
