/*
 * Presents the skip action, adding an offline-skip toast to the inherited CompleteTaskPresenter
 * behaviour; the interactor calls it when skipping fails for lack of connection.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.skip

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.CompleteTaskPresenter

class SkipTaskPresenter(
    activity: TaskActivity,
    errorHandlers: StandardErrorHandlers
) : CompleteTaskPresenter(activity, errorHandlers) {

    /**
     * Used for no-connection, no-server-connection and no-security-connection errors alike.
     */
    fun showMessageSkipInOffline() {
        toast(R.string.task_skip_offline)
    }
}
