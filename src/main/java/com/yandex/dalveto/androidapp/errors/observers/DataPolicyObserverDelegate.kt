/*
 * Handles a data-policy agreement error by showing a bottom-sheet dialog for the error's pool and
 * turning the user's choice into the request's result. Accept completes the request with true and
 * decline with false, while cancel only marks the request stopped and gives no result. The
 * returned disposable is tied to the request's disposal, so disposing either one closes the
 * dialog.
 */
package com.yandex.dalveto.androidapp.errors.observers

import androidx.fragment.app.FragmentActivity
import com.yandex.crowd.core.errors.ErrorRequest
import com.yandex.crowd.core.errors.errors.DataPolicyAgreementRequiredError
import com.yandex.dalveto.androidapp.task.data_policy.DataPolicyBottomSheetDialogFragment
import ib.RequestState
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class DataPolicyObserverDelegate : ObserverDelegate {
    override fun isForRequest(request: ErrorRequest): Boolean {
        return request.error is DataPolicyAgreementRequiredError
    }

    override fun onNext(request: ErrorRequest, activity: FragmentActivity): Disposable {
        // already disposed request: hand back a disposed disposable
        if (request.isDisposed) return Disposables.disposed()

        // This cast relies on isForRequest having matched first; any other error type would throw
        // ClassCastException here.
        val error = request.error as DataPolicyAgreementRequiredError
        val documentDialogFragment = DataPolicyBottomSheetDialogFragment.newInstance(error.poolId)
        documentDialogFragment.setOnAcceptListener {
            request.onSuccess(true)
        }
        documentDialogFragment.setOnDeclineListener {
            request.onSuccess(false)
        }
        documentDialogFragment.setOnCancelListener {
            // Cancelling gives no success value and only changes the request state.
            request.state = RequestState.STOPPED
        }

        documentDialogFragment.show(activity.getSupportFragmentManager(), "data_policy_bottom_sheet")
        // disposing closes the dialog
        val dismissDisposable = Disposables.fromAction {
            documentDialogFragment.closeDialogs()
            documentDialogFragment.dismissAllowingStateLoss()
        }
        request.doOnDispose { dismissDisposable.dispose() }
        return dismissDisposable
    }
}
