/*
 * Turns the showSmsLimitExceeded call on the proxy's errorView into a zero-argument function that
 * runs only when invoked.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter

import kotlin.jvm.internal.Lambda
import functions.ZeroArgFunction

internal class ErrorViewProxyShowSmsLimitExceeded(private val proxy: TaskWorkspaceViewProxy.ErrorViewProxy)
    : Lambda<Unit>(0), ZeroArgFunction {

    override operator fun invoke() {
        proxy.errorView.showSmsLimitExceeded()
    }
}
