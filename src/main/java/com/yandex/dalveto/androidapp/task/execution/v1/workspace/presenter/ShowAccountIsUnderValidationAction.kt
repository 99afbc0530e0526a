/*
 * Deferred view command that shows the account-under-validation state on the error view when
 * invoked.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter

internal class ShowAccountIsUnderValidationAction(
    private val proxy: TaskWorkspaceViewProxy.ErrorViewProxy
) : () -> Unit {

    override fun invoke() {
        proxy.errorView.showAccountIsUnderValidation()
    }
}
