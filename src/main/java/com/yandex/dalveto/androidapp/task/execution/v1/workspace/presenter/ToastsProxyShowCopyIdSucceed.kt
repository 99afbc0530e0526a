/*
 * Wraps showCopyIdSucceed on the proxy's toasts as a zero-argument function, so the call runs only
 * when it is invoked.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter

import kotlin.jvm.internal.Lambda
import functions.ZeroArgFunction

internal class ToastsProxyShowCopyIdSucceed(private val proxy: TaskWorkspaceViewProxy.ToastsProxy)
    : Lambda<Unit>(0), ZeroArgFunction {

    override operator fun invoke() {
        proxy.toasts.showCopyIdSucceed()
    }
}
