/*
 * Holds the proxy and calls showNeedPhoneConfirmation on its errorView only when invoked, as a
 * zero-argument function object.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter

import kotlin.jvm.internal.Lambda
import functions.ZeroArgFunction

internal class ErrorViewProxyShowNeedPhoneConfirmation(private val proxy: TaskWorkspaceViewProxy.ErrorViewProxy)
    : Lambda<Unit>(0), ZeroArgFunction {

    override operator fun invoke() {
        proxy.errorView.showNeedPhoneConfirmation()
    }
}
