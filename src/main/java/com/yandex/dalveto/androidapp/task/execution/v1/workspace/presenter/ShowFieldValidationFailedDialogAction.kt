/*
 * Deferred view command: invoking it shows the field-validation-failed dialog with the stored
 * field name and message.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter

internal class ShowFieldValidationFailedDialogAction(
    private val proxy: TaskWorkspaceViewProxy.DialogsProxy,
    private val field: String,
    private val message: String
) : () -> Unit {

    override fun invoke() {
        proxy.dialogs.showFieldValidationFailedDialog(field, message)
    }
}
