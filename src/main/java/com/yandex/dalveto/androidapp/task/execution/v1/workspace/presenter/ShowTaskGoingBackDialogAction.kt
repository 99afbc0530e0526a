/*
 * Deferred view command: invoking it shows the task going-back dialog with positive and negative
 * callbacks, the default checked flag and a consumer that receives the check state.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter

import com.yandex.dalveto.androidapp.utils.Consumer

internal class ShowTaskGoingBackDialogAction(
    private val proxy: TaskWorkspaceViewProxy.DialogsProxy,
    private val onPositive: Runnable,
    private val onNegative: Runnable,
    private val isCheckedByDefault: Boolean,
    private val checkStateConsumer: Consumer<Boolean>
) : () -> Unit {

    override fun invoke() {
        proxy.dialogs.showTaskGoingBackDialog(onPositive, onNegative, isCheckedByDefault, checkStateConsumer)
    }
}
