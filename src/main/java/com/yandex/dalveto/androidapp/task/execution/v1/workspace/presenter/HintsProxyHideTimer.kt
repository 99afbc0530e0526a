/*
 * Defers hideTimer on the proxy's hints until invoke is called, and looks up hints only at that
 * moment.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter

import kotlin.jvm.internal.Lambda
import functions.ZeroArgFunction

internal class HintsProxyHideTimer(private val proxy: TaskWorkspaceViewProxy.HintsProxy)
    : Lambda<Unit>(0), ZeroArgFunction {

    override operator fun invoke() {
        proxy.hints.hideTimer()
    }
}
