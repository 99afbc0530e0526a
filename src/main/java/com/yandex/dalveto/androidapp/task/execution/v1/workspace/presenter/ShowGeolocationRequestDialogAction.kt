/*
 * Deferred view command that shows the geolocation request dialog when invoked, taking nothing but
 * the proxy.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter

internal class ShowGeolocationRequestDialogAction(
    private val proxy: TaskWorkspaceViewProxy.DialogsProxy
) : () -> Unit {

    override fun invoke() {
        proxy.dialogs.showGeolocationRequestDialog()
    }
}
