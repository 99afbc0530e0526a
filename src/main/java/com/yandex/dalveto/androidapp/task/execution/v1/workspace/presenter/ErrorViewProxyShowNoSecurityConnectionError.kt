/*
 * Defers showNoSecurityConnectionError on the proxy's errorView until invoke is called, and looks
 * up errorView only at that moment.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter

import kotlin.jvm.internal.Lambda
import functions.ZeroArgFunction

internal class ErrorViewProxyShowNoSecurityConnectionError(private val proxy: TaskWorkspaceViewProxy.ErrorViewProxy)
    : Lambda<Unit>(0), ZeroArgFunction {

    override operator fun invoke() {
        proxy.errorView.showNoSecurityConnectionError()
    }
}
