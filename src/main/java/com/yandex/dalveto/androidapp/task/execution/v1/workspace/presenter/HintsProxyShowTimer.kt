/*
 * Wraps showTimer on the proxy's hints as a zero-argument function, so the call happens only when
 * it is invoked.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter

import kotlin.jvm.internal.Lambda
import functions.ZeroArgFunction

internal class HintsProxyShowTimer(private val proxy: TaskWorkspaceViewProxy.HintsProxy)
    : Lambda<Unit>(0), ZeroArgFunction {

    override operator fun invoke() {
        proxy.hints.showTimer()
    }
}
