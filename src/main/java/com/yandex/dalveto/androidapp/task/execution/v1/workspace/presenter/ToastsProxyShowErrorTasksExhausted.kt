/*
 * Defers showErrorTasksExhausted on the proxy's toasts until invoke is called, and reads toasts
 * from the proxy at that moment.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter

import kotlin.jvm.internal.Lambda
import functions.ZeroArgFunction

internal class ToastsProxyShowErrorTasksExhausted(private val proxy: TaskWorkspaceViewProxy.ToastsProxy)
    : Lambda<Unit>(0), ZeroArgFunction {

    override operator fun invoke() {
        proxy.toasts.showErrorTasksExhausted()
    }
}
