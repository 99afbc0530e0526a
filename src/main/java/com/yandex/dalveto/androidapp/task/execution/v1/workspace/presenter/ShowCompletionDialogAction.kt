/*
 * Deferred view command: invoking it shows the completion dialog, passing the pool id, session
 * income and next-task suggestion captured at construction; the references are fixed when the
 * action is built.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncome
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.RegularTaskSuggestion

internal class ShowCompletionDialogAction(
    private val proxy: TaskWorkspaceViewProxy.DialogsProxy,
    private val poolId: Long,
    private val sessionIncome: SessionIncome,
    private val taskSuggestion: RegularTaskSuggestion
) : () -> Unit {

    override fun invoke() {
        proxy.dialogs.showCompletionDialog(poolId, sessionIncome, taskSuggestion)
    }
}
