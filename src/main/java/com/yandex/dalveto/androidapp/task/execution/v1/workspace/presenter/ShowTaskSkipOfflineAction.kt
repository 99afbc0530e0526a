/*
 * Zero-argument function object that calls showTaskSkipOffline on the proxy's toasts each time it
 * is invoked.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter

internal class ShowTaskSkipOfflineAction(private val toastsProxy: TaskWorkspaceViewProxy.ToastsProxy) : (() -> Unit) {
    override fun invoke() {
        toastsProxy.toasts.showTaskSkipOffline()
    }
}
