/*
 * Defers showQuotaExhausted on the proxy's toasts and stores the AssignmentsCount given at
 * construction, so each invoke forwards that same count to the toasts.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter

import com.yandex.dalveto.androidapp.task.AssignmentsCount
import kotlin.jvm.internal.Lambda
import functions.ZeroArgFunction

internal class ToastsProxyShowQuotaExhausted(private val proxy: TaskWorkspaceViewProxy.ToastsProxy,
                                             private val assignmentsCount: AssignmentsCount)
    : Lambda<Unit>(0), ZeroArgFunction {

    override operator fun invoke() {
        proxy.toasts.showQuotaExhausted(assignmentsCount)
    }
}
