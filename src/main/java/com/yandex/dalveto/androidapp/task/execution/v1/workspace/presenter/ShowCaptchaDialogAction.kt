/*
 * Deferred view command: invoking it shows the captcha dialog for the stored error and hands the
 * listener to the dialog, holding no state beyond its constructor arguments.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter

import com.yandex.dalveto.androidapp.captcha.OnSuccessCompletableSupplier
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException

internal class ShowCaptchaDialogAction(
    private val proxy: TaskWorkspaceViewProxy.DialogsProxy,
    private val error: DalvetoAppException,
    private val listener: OnSuccessCompletableSupplier
) : () -> Unit {

    override fun invoke() {
        proxy.dialogs.showCaptchaDialog(error, listener)
    }
}
