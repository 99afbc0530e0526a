/*
 * Lets a screen show or hide a hint about a changed reward.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.view

import com.yandex.dalveto.androidapp.task.execution.common.workspace.assignment.RewardChangeType

interface ChangedRewardHints {
    fun showChangedReward(rewardChangeType: RewardChangeType)
    fun hideChangedReward()
}
