/*
 * Zero-argument function object that calls showTaskStatusSubmitted on the proxy's toasts each time
 * it is invoked.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter

internal class ShowTaskStatusSubmittedAction(private val toastsProxy: TaskWorkspaceViewProxy.ToastsProxy) : (() -> Unit) {
    override fun invoke() {
        toastsProxy.toasts.showTaskStatusSubmitted()
    }
}
