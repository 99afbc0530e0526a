/*
 * Deferred view command: invoking it shows the timeout dialog, passing the on-map flag and the
 * next-assignment and exit callbacks.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter

internal class ShowTimeoutDialogAction(
    private val proxy: TaskWorkspaceViewProxy.DialogsProxy,
    private val isOnMap: Boolean,
    private val onTimeoutNextAssignment: Runnable,
    private val onTimeoutDialogExit: Runnable
) : () -> Unit {

    override fun invoke() {
        proxy.dialogs.showTimeoutDialog(isOnMap, onTimeoutNextAssignment, onTimeoutDialogExit)
    }
}
