/*
 * Defers showNeedCaptchaConfirmation on the proxy's errorView until invoke is called, so the call
 * can be passed around as a function.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter

import kotlin.jvm.internal.Lambda
import functions.ZeroArgFunction

internal class ErrorViewProxyShowNeedCaptchaConfirmation(private val proxy: TaskWorkspaceViewProxy.ErrorViewProxy)
    : Lambda<Unit>(0), ZeroArgFunction {

    override operator fun invoke() {
        proxy.errorView.showNeedCaptchaConfirmation()
    }
}
