/*
 * Wraps showNoServerConnectionError on the proxy's errorView in a zero-argument function, so the
 * call happens only when it is invoked.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter

import kotlin.jvm.internal.Lambda
import functions.ZeroArgFunction

internal class ErrorViewProxyShowNoServerConnectionError(private val proxy: TaskWorkspaceViewProxy.ErrorViewProxy)
    : Lambda<Unit>(0), ZeroArgFunction {

    override operator fun invoke() {
        proxy.errorView.showNoServerConnectionError()
    }
}
