/*
 * Packages a showErrorUnknown call on the proxy's toasts as a zero-argument function. The
 * exception is captured when the object is built and is handed over unchanged on every invoke.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import kotlin.jvm.internal.Lambda
import functions.ZeroArgFunction

internal class ToastsProxyShowErrorUnknown(private val proxy: TaskWorkspaceViewProxy.ToastsProxy,
                                           private val exception: ErrorEvent)
    : Lambda<Unit>(0), ZeroArgFunction {

    override operator fun invoke() {
        proxy.toasts.showErrorUnknown(exception)
    }
}
