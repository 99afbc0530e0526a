/*
 * Derives the info strip's display flags from AssignmentVariables. Read-only mode hides both the
 * timer and the reward. The title appears only when neither is shown, so in read-only mode the
 * title is always visible.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.info

import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentVariables

internal val AssignmentVariables.title get() = pool.lightweightTec.title
internal val AssignmentVariables.reward get() = assignment.reward
internal val AssignmentVariables.rewardChangeReason get() = assignment.rewardChangeReason
internal val AssignmentVariables.isRewardChanged get() = assignment.rewardChangeReason != null
internal val AssignmentVariables.isShowReward get() = viewSpecSettings.isShowReward && !isReadOnly
internal val AssignmentVariables.isShowTimer get() = viewSpecSettings.isShowTimer && !isReadOnly
internal val AssignmentVariables.isShowTitle get() = !isShowTimer && !isShowReward && (viewSpecSettings.isShowTitle || isReadOnly)
