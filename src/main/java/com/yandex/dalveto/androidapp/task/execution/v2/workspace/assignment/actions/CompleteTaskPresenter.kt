/*
 * Shows the outcome of a task-completing action on the task activity. Each status message is a
 * long toast built from a string resource, while unknown errors go to the standard error handlers
 * instead of a toast. Subclasses add their own messages through the protected toast overloads.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions

import android.widget.Toast
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast as Toasts

abstract class CompleteTaskPresenter(
    protected val activity: TaskActivity,
    protected val errorHandlers: StandardErrorHandlers,
) {

    fun showMessageTaskApproved() {
        toast(R.string.task_status_approved)
    }

    fun showMessageTaskExpired() {
        toast(R.string.task_status_expired)
    }

    fun showMessageTaskRejected() {
        toast(R.string.task_status_rejected)
    }

    /**
     * Uses the finished-status string; the conflict handler routes both SKIPPED and FINISHED here.
     */
    fun showMessageTaskSkipped() {
        toast(R.string.task_status_finished)
    }

    fun showMessageTaskSubmitted() {
        toast(R.string.task_status_submitted)
    }

    fun showUnknownError(error: Throwable) {
        errorHandlers.handle(error)
    }

    protected fun toast(resId: Int) {
        Toasts.instance.showResource(activity, resId, Toast.LENGTH_LONG)
    }

    protected fun toast(messageText: String) {
        Toasts.instance.showText(activity, messageText, Toast.LENGTH_LONG)
    }
}
