/*
 * Chooses which completion dialog to show. newInstance returns SuggestionTaskCompletionDialog when
 * a suggestion is present and IncomesTaskCompletionDialog otherwise. For example, poolId 5 with a
 * null suggestion yields the incomes dialog, which gets the same pool id and income.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task

import com.yandex.dalveto.androidapp.task.execution.v1.completion.CompletionDialog
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncome
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.RegularTaskSuggestion

abstract class TaskCompletionDialog : CompletionDialog() {

    companion object {

        @JvmStatic
        fun newInstance(
            poolId: Long,
            sessionIncome: SessionIncome?,
            taskSuggestion: RegularTaskSuggestion?
        ): TaskCompletionDialog {
            return taskSuggestion
                ?.let { SuggestionTaskCompletionDialog.newInstance(poolId, sessionIncome, it) }
                ?: IncomesTaskCompletionDialog.newInstance(poolId, sessionIncome)
        }
    }
}
