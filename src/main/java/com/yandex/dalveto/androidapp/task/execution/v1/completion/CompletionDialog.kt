/*
 * Base dialog fragment for the end of task execution: onCreate applies the completion dialog theme
 * and makes the dialog non-cancelable. The companion factory builds a TaskCompletionDialog, so
 * callers get that subclass through this abstract type.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.TaskCompletionDialog
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncome
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.RegularTaskSuggestion

abstract class CompletionDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Dalveto_Dialog_Assignment_Completion)
        // Back press and outside taps cannot dismiss the dialog, so it has to be closed from code.
        isCancelable = false
    }

    companion object {

        @JvmField
        val TAG: String = CompletionDialog::class.java.name

        @JvmStatic
        fun newInstance(poolId: Long, sessionIncome: SessionIncome?, taskSuggestion: RegularTaskSuggestion?): CompletionDialog {
            return TaskCompletionDialog.newInstance(poolId, sessionIncome, taskSuggestion)
        }
    }
}
