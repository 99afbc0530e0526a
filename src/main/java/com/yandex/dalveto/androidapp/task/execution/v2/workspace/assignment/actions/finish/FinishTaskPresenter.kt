/*
 * Adds an offline message for a failed finish to the shared completion messages; it reuses the
 * skip-offline string resource and shows it as a long toast.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.finish

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.CompleteTaskPresenter

class FinishTaskPresenter(activity: TaskActivity, errorHandlers: StandardErrorHandlers) : CompleteTaskPresenter(activity, errorHandlers) {
    fun showMessageFinishInOffline() {
        toast(R.string.task_skip_offline)
    }
}
