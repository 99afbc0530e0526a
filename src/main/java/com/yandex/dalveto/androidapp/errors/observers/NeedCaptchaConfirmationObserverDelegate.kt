/*
 * Shows a captcha confirmation bottom sheet for a request that failed with
 * NeedCaptchaConfirmationError, then completes the request with true on confirm or false on
 * cancel. The state of each sheet is kept per request, so a later onNext call for the same request
 * rebuilds the sheet from where it was. Disposing the returned handle saves that state and
 * dismisses the sheet. Disposing the request also drops its entry.
 */
package com.yandex.dalveto.androidapp.errors.observers

import androidx.fragment.app.FragmentActivity
import com.platform.crowd.ui.captcha.sheet.CaptchaConfirmationBottomSheet
import com.platform.crowd.ui.captcha.sheet.CaptchaConfirmationSavedState
import com.platform.crowd.core.request.NetworkRequest
import com.platform.crowd.core.network.errors.NeedCaptchaConfirmationError
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.WeakHashMap

class NeedCaptchaConfirmationObserverDelegate: ObserverDelegate {
    /**
     * The weak keys let an entry go away once nothing else holds its request.
     */
    private val savedStates = WeakHashMap<NetworkRequest, CaptchaConfirmationSavedState>()

    override fun isForRequest(request: NetworkRequest): Boolean {
        return request.error is NeedCaptchaConfirmationError
    }

    override fun onNext(request: NetworkRequest, activity: FragmentActivity): Disposable {
        if (request.isDisposed) return Disposables.disposed()

        // This cast holds only when isForRequest returned true for this request.
        val captchaError = request.error as NeedCaptchaConfirmationError

        val savedState = savedStates[request] ?: CaptchaConfirmationSavedState.from(captchaError)
            .also { savedStates[request] = it }

        val sheet = CaptchaConfirmationBottomSheet.newInstance(savedState)

        sheet.setOnConfirm {
            savedStates.remove(request)
            request.complete(true)
        }
        sheet.setOnCancel {
            savedStates.remove(request)
            request.complete(false)
        }

        sheet.show(activity.supportFragmentManager, "CaptchaConfirmationBottomSheet")

        // The sheet's latest state is stored before it is dismissed, so the next onNext for this
        // request picks it up. dismissAllowingStateLoss does not throw if the activity has already
        // saved its state.
        val disposable = Disposables.fromAction {
            sheet.saveState()?.let { savedStates[request] = it }
            sheet.dismissAllowingStateLoss()
        }
        // The sheet handle is disposed first, which may write state back into the map. The entry
        // is removed afterwards, so nothing is left behind for a finished request.
        request.doOnDispose {
            disposable.dispose()

            savedStates.remove(request)
        }

        return disposable
    }
}
