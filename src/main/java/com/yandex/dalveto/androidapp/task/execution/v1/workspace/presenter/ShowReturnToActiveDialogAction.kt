/*
 * Deferred view command: invoking it shows the return-to-active dialog with the stored positive
 * and negative callbacks.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter

internal class ShowReturnToActiveDialogAction(
    private val proxy: TaskWorkspaceViewProxy.DialogsProxy,
    private val onPositive: Runnable,
    private val onNegative: Runnable
) : () -> Unit {

    override fun invoke() {
        proxy.dialogs.showReturnToActiveDialog(onPositive, onNegative)
    }
}
