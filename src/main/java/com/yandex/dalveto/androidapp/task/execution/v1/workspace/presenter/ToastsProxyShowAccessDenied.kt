/*
 * Turns the showAccessDenied call on the proxy's toasts into a zero-argument function that runs
 * only when invoked.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter

import kotlin.jvm.internal.Lambda
import functions.ZeroArgFunction

internal class ToastsProxyShowAccessDenied(private val proxy: TaskWorkspaceViewProxy.ToastsProxy)
    : Lambda<Unit>(0), ZeroArgFunction {

    override operator fun invoke() {
        proxy.toasts.showAccessDenied()
    }
}
