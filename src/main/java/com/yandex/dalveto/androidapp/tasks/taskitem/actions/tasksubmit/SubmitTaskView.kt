/*
 * UI operations the submit action needs: a force-submit confirmation, a success notice, a
 * long-running-action listener for progress, and an error view.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.tasksubmit

import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.LongRunningActionListener

interface SubmitTaskView {

    fun showForceSubmitDialog(onForceSubmitClicked: Runnable)

    fun showSubmitScheduled()

    fun getLongRunningActionListener(): LongRunningActionListener

    fun getErrorsView(): StandardErrorsView

}
