/*
 * Android implementation of the submit view; it holds a Context and returns the listener and error
 * view it was given unchanged.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.tasksubmit

import android.content.Context
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.dialogs.DialogFactory
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.LongRunningActionListener
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast as Toasts2

class SubmitTaskViewImpl(
    private val context: Context,
    private val longRunningActionListener: LongRunningActionListener,
    private val errorsView: StandardErrorsView
) : SubmitTaskView {

    override fun showForceSubmitDialog(onPositive: Runnable) {
        // Builds the dialog through DialogFactory with the callback attached and shows it at once.
        DialogFactory.createForceSubmitDialog(context, onPositive).show()
    }

    override fun showSubmitScheduled() {
        // Called only after the scheduling Completable completes.
        Toasts2.show(context, R.string.submit_schedule_success)
    }

    override fun getLongRunningActionListener() = longRunningActionListener

    override fun getErrorsView() = errorsView


}
