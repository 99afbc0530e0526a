/*
 * Defers showUnknownError on the proxy's errorView, passing the traceCode captured at
 * construction, so every invoke shows that same code.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter

import kotlin.jvm.internal.Lambda
import functions.ZeroArgFunction

internal class ErrorViewProxyShowUnknownError(private val proxy: TaskWorkspaceViewProxy.ErrorViewProxy,
                                              private val traceCode: String)
    : Lambda<Unit>(0), ZeroArgFunction {

    override operator fun invoke() {
        proxy.errorView.showUnknownError(traceCode)
    }
}
