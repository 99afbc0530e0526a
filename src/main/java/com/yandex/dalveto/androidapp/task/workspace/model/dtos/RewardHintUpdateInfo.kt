/*
 * Carries a shouldShowHint flag and a nullable RewardChangeReason; the JvmName annotation names
 * the Java getter shouldShowHint instead of getShouldShowHint.
 */
package com.yandex.dalveto.androidapp.task.workspace.model.dtos

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.RewardChangeReason

data class RewardHintUpdateInfo(@get:JvmName("shouldShowHint") val shouldShowHint: Boolean, val rewardChangeReason: RewardChangeReason?)
