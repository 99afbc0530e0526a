/*
 * Shows the confirmation dialog built by the dialog factory and a toast once the assignment is
 * active again. The progress listener and error view are only passed through from the constructor
 * for the action to use.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.returntoactive

import android.content.Context
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.dialogs.DialogFactory
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.LongRunningActionListener
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast as ToastMessages

class ReturnToActiveViewImpl(
        private val context: Context,
        override val longRunningActionListener: LongRunningActionListener,
        override val errorsView: StandardErrorsView
) : ReturnToActiveView {

    override fun showReturnToActiveDialog(onPositive: Runnable) {
        // A new dialog is created on each call, so the given callback belongs to that one showing.
        DialogFactory.createReturnToActiveDialog(context, onPositive).show()
    }

    override fun showReturnedToActive() {
        ToastMessages.show(context, R.string.task_returned_to_active)
    }
}
