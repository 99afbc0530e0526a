/*
 * Shows a captcha bottom sheet for requests whose error is NeedYandexCaptchaConfirmationError,
 * reporting true on confirm and false on cancel. Sheet state is kept per request. Disposing the
 * display saves a snapshot of that state, so a later onNext for the same request reopens from it.
 * Confirming, cancelling or disposing the request clears it.
 */
package com.yandex.dalveto.androidapp.errors.observers

import androidx.fragment.app.FragmentActivity
import com.yandex.crowd.core.errors.errors.NeedYandexCaptchaConfirmationError
import com.yandex.crowd.core.errors.ErrorRequest
import captcha.CaptchaConfirmationState
import captchaui.CaptchaConfirmationBottomSheet
import java.util.WeakHashMap
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

internal class NeedYandexCaptchaConfirmationObserverDelegate : ObserverDelegate {

    /**
     * Weak keys let an entry vanish once its request is no longer referenced anywhere else.
     */
    private val savedStates = WeakHashMap<ErrorRequest, CaptchaConfirmationState>()

    override fun isForRequest(request: ErrorRequest): Boolean =
        request.error is NeedYandexCaptchaConfirmationError

    override fun onNext(request: ErrorRequest, activity: FragmentActivity): Disposable {
        // An already disposed request gets no sheet and an already disposed handle, so disposing
        // that handle again does nothing.
        if (request.isDisposed) {
            return Disposables.disposed()
        }
        val error = request.error as NeedYandexCaptchaConfirmationError
        val state = savedStates.getOrPut(request) { CaptchaConfirmationState.fromError(error) }
        val modal = CaptchaConfirmationBottomSheet.newInstance(state)
        val targetStateSnapshotProducer = modal::getCurrentState
        modal.setOnConfirmListener {
            savedStates.remove(request)
            request.onSuccess(true)
        }
        modal.setOnCancelListener {
            savedStates.remove(request)
            request.onSuccess(false)
        }
        modal.show(activity.supportFragmentManager, "CaptchaConfirmationBottomSheet")
        // The sheet's current state is kept so it can be restored when the same request is shown again
        return Disposables.fromAction { targetStateSnapshotProducer()?.let { savedStates[request] = it }; modal.dismissAllowingStateLoss() }
                .also { request.doOnDispose { it.dispose(); savedStates.remove(request) } }
    }
}
