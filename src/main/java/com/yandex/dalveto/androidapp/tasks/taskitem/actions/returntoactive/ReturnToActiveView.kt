/*
 * The UI side of returning to active: a confirmation dialog that takes a callback for a positive
 * answer, a success message, and the error view and progress listener that the action uses.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.returntoactive

import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.LongRunningActionListener

interface ReturnToActiveView {
    fun showReturnToActiveDialog(onPositive: Runnable)

    fun showReturnedToActive()

    val errorsView: StandardErrorsView

    val longRunningActionListener: LongRunningActionListener
}
