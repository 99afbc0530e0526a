/*
 * Carries whether to show a reward hint and the optional reason the reward changed.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.RewardChangeReason

data class RewardHintUpdateInfo(
    @get:JvmName("shouldShowHint")
    val shouldShowHint: Boolean,
    val rewardChangeReason: RewardChangeReason?
)
