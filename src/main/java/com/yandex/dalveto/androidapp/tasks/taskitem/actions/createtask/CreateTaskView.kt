/*
 * Declares what the create-task flow needs from the screen: a listener for long-running requests,
 * an error view, and one reaction for each outcome, such as exhausted quota, a missing or
 * exhausted assignment, a captcha retry, or leaving the screen.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.createtask

import com.yandex.dalveto.androidapp.captcha.OnSuccessCompletableSupplier
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView
import com.yandex.dalveto.androidapp.task.AssignmentsCount
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.LongRunningActionListener
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent

interface CreateTaskView {
    val longRunningActionListener: LongRunningActionListener;
    val errorsView: StandardErrorsView

    fun showQuotaExhausted(count: AssignmentsCount)

    fun showAssignmentNotExistsError()

    fun showAssignmentsExhaustedError()

    fun retryWithCaptcha(errorEvent: ErrorEvent, retryAction: OnSuccessCompletableSupplier)

    fun showReserveTooManyActiveAssignmentsError()

    fun navigateBack()
}
