/*
 * Deferred view command: invoking it shows the force-submit-from-history dialog, handing it the
 * stored positive and negative callbacks.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter

internal class ShowForceSubmitFromHistoryDialogAction(
    private val proxy: TaskWorkspaceViewProxy.DialogsProxy,
    private val onPositive: Runnable,
    private val onNegative: Runnable
) : () -> Unit {

    override fun invoke() {
        proxy.dialogs.showForceSubmitFromHistoryDialog(onPositive, onNegative)
    }
}
