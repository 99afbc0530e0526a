/*
 * Defers showChangedReward on the proxy's hints, holding the RewardChangeType given at
 * construction, so each invoke passes that same value and no other.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter

import com.yandex.dalveto.androidapp.task.execution.common.workspace.assignment.RewardChangeType
import kotlin.jvm.internal.Lambda
import functions.ZeroArgFunction

internal class HintsProxyShowChangedReward(private val proxy: TaskWorkspaceViewProxy.HintsProxy,
                                           private val rewardChangeType: RewardChangeType)
    : Lambda<Unit>(0), ZeroArgFunction {

    override operator fun invoke() {
        proxy.hints.showChangedReward(rewardChangeType)
    }
}
