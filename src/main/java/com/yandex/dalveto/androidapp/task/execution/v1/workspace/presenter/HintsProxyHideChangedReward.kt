/*
 * Wraps hideChangedReward on the proxy's hints as a zero-argument function, and the call runs only
 * when it is invoked.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter

import kotlin.jvm.internal.Lambda
import functions.ZeroArgFunction

internal class HintsProxyHideChangedReward(private val proxy: TaskWorkspaceViewProxy.HintsProxy)
    : Lambda<Unit>(0), ZeroArgFunction {

    override operator fun invoke() {
        proxy.hints.hideChangedReward()
    }
}
