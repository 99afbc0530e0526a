/*
 * Shows an SMS-confirmation bottom sheet for a phone-confirmation error, completing the request
 * with true on accept and false on cancel. Dialog state is kept per request in savedStates, so if
 * the caller disposes the dialog, a later showing of the same request reopens it from that state.
 * Each showing also records login metadata, and disposing the request closes the dialog and drops
 * its state.
 */
package com.yandex.dalveto.androidapp.errors.observers

import androidx.fragment.app.FragmentActivity
import com.yandex.crowd.core.errors.ErrorRequest
import com.yandex.crowd.core.errors.errors.NeedPhoneConfirmationError
import com.yandex.dalveto.androidapp.auth.migration.LoginMetadata
import com.yandex.dalveto.androidapp.auth.migration.LoginMetadataRepository
import com.yandex.dalveto.androidapp.resources.user.UserManager
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import ra.SmsConfirmationBottomSheet
import ra.SmsConfirmationState
import java.util.WeakHashMap
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.addTo

class NeedPhoneConfirmationObserverDelegate(
    private val loginMetadataRepository: LoginMetadataRepository,
    private val userManager: UserManager,
    private val dateTimeProvider: DateTimeProvider
) : ObserverDelegate {

    /**
     * With weak keys, this map does not keep a request alive. Entries are also removed on accept,
     * on cancel, or when the request is disposed.
     */
    @JvmField
    internal val savedStates = WeakHashMap<ErrorRequest, SmsConfirmationState>()

    override fun isForRequest(request: ErrorRequest): Boolean {
        return request.error is NeedPhoneConfirmationError
    }

    override fun onNext(request: ErrorRequest, activity: FragmentActivity): Disposable {
        // already disposed request: hand back a disposed disposable
        if (request.isDisposed) return Disposables.disposed()

        val error = request.error as NeedPhoneConfirmationError

        // Reuses state saved when this same request was dismissed earlier; otherwise it builds
        // fresh state from the error.
        val state = savedStates.getOrPut(request) { SmsConfirmationState.fromError(error) }
        val confirmationDialog = SmsConfirmationBottomSheet.newInstance(state)
        confirmationDialog.onAcceptListener = {
            savedStates.remove(request)
            request.onSuccess(true)
        }
        confirmationDialog.onCancelListener = {
            savedStates.remove(request)
            request.onSuccess(false)
        }
        confirmationDialog.show(activity.supportFragmentManager, "SmsConfirmationBottomSheet")

        val disposable = CompositeDisposable()
        // on dispose, keep the dialog state for this request so it can be restored, then close the dialog
        val dismissDisposable: Disposable = Disposables.fromAction {
            confirmationDialog
                .saveState()
                ?.let { acceptState -> savedStates[request] = acceptState }
            confirmationDialog.dismissAllowingStateLoss()
        }

        dismissDisposable.addTo(disposable)

        // Stores the current user's puid, the current time and the error's phone number. This
        // subscription is not in the composite, so disposing does not stop it.
        loginMetadataRepository
            .save(
                LoginMetadata(
                    puid = userManager.user.puid.toString(),
                    loginTimestamp = dateTimeProvider.now(),
                    maskedPhone = error.phoneNumber,
                )
            )
            .subscribe()

        // The save-then-dismiss action runs first and the entry is removed only afterwards, so a
        // disposed request leaves no saved state.
        request.doOnDispose {
            disposable.dispose()
            savedStates.remove(request)
        }
        return disposable
    }
}
