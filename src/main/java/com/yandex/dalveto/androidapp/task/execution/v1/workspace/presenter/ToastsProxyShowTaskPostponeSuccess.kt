/*
 * Defers showTaskPostponeSuccess on the proxy's toasts and forwards the quota captured at
 * construction as it is, including null, because no check is made here.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter

import kotlin.jvm.internal.Lambda
import functions.ZeroArgFunction

internal class ToastsProxyShowTaskPostponeSuccess(private val proxy: TaskWorkspaceViewProxy.ToastsProxy,
                                                  private val quota: Int?)
    : Lambda<Unit>(0), ZeroArgFunction {

    override operator fun invoke() {
        proxy.toasts.showTaskPostponeSuccess(quota)
    }
}
