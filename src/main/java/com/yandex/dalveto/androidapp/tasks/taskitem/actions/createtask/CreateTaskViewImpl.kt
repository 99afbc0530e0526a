/*
 * Shows the user the outcomes of creating a task. It shows toasts for missing, run-out or
 * over-reserved assignments, a captcha dialog that can retry the request, and a quota-exhausted
 * event. Back navigation runs through a lambda the caller supplies. Errors and progress go through
 * the injected errorsView and longRunningActionListener, and isMapTask picks the run-out wording.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.createtask

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.captcha.CaptchaDialog
import com.yandex.dalveto.androidapp.captcha.OnSuccessCompletableSupplier
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView
import com.yandex.dalveto.androidapp.task.AssignmentsCount
import com.yandex.dalveto.androidapp.tasks.ExhaustedQuotaEvent
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.LongRunningActionListener
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast as Toasts2

internal class CreateTaskViewImpl(
    private val context: Context,
    override val longRunningActionListener: LongRunningActionListener,
    private val fragmentManager: FragmentManager,
    override val errorsView: StandardErrorsView,
    private val isMapTask: Boolean,
    private val navigateBack: () -> Unit = {},
) : CreateTaskView {

    // The call resolves to the constructor lambda and not to this method, because invoke() is
    // called on the name as a property. With the default lambda, nothing happens.
    override fun navigateBack() = navigateBack.invoke()

    override fun retryWithCaptcha(error: ErrorEvent, retryCompletable: OnSuccessCompletableSupplier) {
        // The dialog, shown in fragmentManager, gets both the failed error and the retry supplier.
        CaptchaDialog.show(fragmentManager, error, retryCompletable)
    }

    override fun showAssignmentNotExistsError() {
        Toasts2.show(context, R.string.task_does_not_exists_error, Toast.LENGTH_SHORT)
    }

    override fun showAssignmentsExhaustedError() {
        // Map tasks get their own run-out text. Both variants use LENGTH_LONG.
        val stringRes = if (isMapTask) {
            R.string.task_runout_map_task
        } else {
            R.string.task_runout_task
        }
        Toasts2.show(context, stringRes, Toast.LENGTH_LONG)
    }

    override fun showQuotaExhausted(assignmentsCount: AssignmentsCount) {
        ExhaustedQuotaEvent.trackWithMessage(context, assignmentsCount)
    }

    override fun showReserveTooManyActiveAssignmentsError() {
        Toasts2.show(context, R.string.task_reserve_error_TOO_MANY, Toast.LENGTH_LONG)
    }
}
