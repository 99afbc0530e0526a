/*
 * Holds the proxy and calls showServiceUnavailableError on its errorView only when invoked, as a
 * zero-argument function object.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter

import kotlin.jvm.internal.Lambda
import functions.ZeroArgFunction

internal class ErrorViewProxyShowServiceUnavailableError(private val proxy: TaskWorkspaceViewProxy.ErrorViewProxy)
    : Lambda<Unit>(0), ZeroArgFunction {

    override operator fun invoke() {
        proxy.errorView.showServiceUnavailableError()
    }
}
