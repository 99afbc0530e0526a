package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter

import com.yandex.dalveto.androidapp.captcha.OnSuccessCompletableSupplier
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as j_2

/**
 * Holds the error and listener so the captcha dialog is shown only when invoked.
 */
internal class ShowCaptchaDialogAction(
    private val proxy: TaskWorkspaceViewProxy.DialogsProxy,
    private val error: j_2,
    private val listener: OnSuccessCompletableSupplier
) : () -> Unit {

    override fun invoke() {
        proxy.dialogs.showCaptchaDialog(error, listener)
    }
}
