/*
 * Shows the user the result of a failed assignment request: fixed toast messages for known
 * failures, the shared error handlers for anything else, and a captcha dialog whose retry callback
 * comes from the interactor. The dialog is looked up again by its "Captcha" tag so it can be
 * dismissed when the presenter detaches.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.next

import androidx.fragment.app.FragmentManager
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.captcha.CaptchaDialog
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast as Toasts2
import io.reactivex.Completable

abstract class CreateAssignmentPresenter(
    protected val activity: TaskActivity,
    protected val errorHandlers: StandardErrorHandlers
) {

    /**
     * Any fragment under this tag is assumed to be a CaptchaDialog. dismissAllowingStateLoss lets
     * the dismissal run even after the activity has saved its state.
     */
    private fun hideCaptcha() {
        fragmentManager.findFragmentByTag("Captcha")?.run {
            (this as CaptchaDialog).dismissAllowingStateLoss()
        }
    }

    open fun dispatchDetach() {
        hideCaptcha()
    }

    /**
     * The fragment manager is read from the activity on each access rather than cached.
     */
    protected val fragmentManager: FragmentManager get() = activity.supportFragmentManager

    fun showCaptcha(error: ErrorEvent, retryHandler: () -> Completable) {
        CaptchaDialog.show(fragmentManager, error) {
            retryHandler()
        }
    }

    fun showMessageTooManyActiveAssignments() {
        Toasts2.Companion.show(activity, R.string.task_reserve_error_TOO_MANY, 1)
    }

    fun showMessageAssignmentsExhausted() {
        Toasts2.Companion.show(activity, R.string.task_create_error_EXHAUSTED, 1)
    }

    fun showMessageAccessDenied() {
        Toasts2.Companion.show(activity, R.string.error_access_denied_for_action, 1)
    }

    fun showMessageTaskDoesNotExists() {
        Toasts2.Companion.show(activity, R.string.task_does_not_exists_error, 1)
    }

    fun showUnknownError(error: Throwable) {
        errorHandlers.handle(error)
    }
}
