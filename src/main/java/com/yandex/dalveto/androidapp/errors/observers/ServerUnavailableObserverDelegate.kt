/*
 * Claims only requests whose error is a ServerUnavailableError, shows a service-unavailable toast
 * and answers the request with false at once.
 */
package com.yandex.dalveto.androidapp.errors.observers

import androidx.fragment.app.FragmentActivity
import com.yandex.crowd.core.errors.ErrorRequest
import com.yandex.crowd.core.errors.errors.ServerUnavailableError
import com.yandex.dalveto.androidapp.R
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast as Toasts

class ServerUnavailableObserverDelegate : ObserverDelegate {
    override fun isForRequest(request: ErrorRequest): Boolean {
        return request.error is ServerUnavailableError;
    }

    override fun onNext(request: ErrorRequest, activity: FragmentActivity): Disposable {
        Toasts.show(activity, R.string.error_service_unavailable)
        request.onSuccess(false);
        // Nothing stays pending after the toast, so an already disposed handle is returned.
        return Disposables.disposed()
    }
}
