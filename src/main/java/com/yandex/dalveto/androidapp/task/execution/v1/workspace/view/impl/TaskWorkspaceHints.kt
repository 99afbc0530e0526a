/*
 * Implements Hints by passing each call unchanged to one of two managers: reward calls to
 * ChangedRewardHintsManager and timer calls to TimerHintsManager. It keeps no state of its own, so
 * the two tooltips are shown and hidden separately. Naming ChangedRewardHints and TimerHints next
 * to Hints adds no members, since Hints already extends both.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl

import com.yandex.dalveto.androidapp.task.execution.common.workspace.assignment.RewardChangeType
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.ChangedRewardHints
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.Hints
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.TimerHints

class TaskWorkspaceHints(
    private val changedRewardHintsManager: ChangedRewardHintsManager,
    private val timerHintsManager: TimerHintsManager
) : Hints, ChangedRewardHints, TimerHints {

    override fun showChangedReward(rewardChangeType: RewardChangeType) {
        changedRewardHintsManager.showChangedReward(rewardChangeType)
    }

    override fun hideChangedReward() {
        changedRewardHintsManager.hideChangedReward()
    }

    override fun showTimer() {
        timerHintsManager.showTimer()
    }

    override fun hideTimer() {
        timerHintsManager.hideTimer()
    }
}
