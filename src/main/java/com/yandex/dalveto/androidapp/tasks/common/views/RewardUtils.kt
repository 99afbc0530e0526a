/*
 * Computes the reward range a user should see for a task group, plus visibility checks for
 * estimated and maximum rewards. Training details are resolved through the injected resolver on
 * each call. A training group with a regular pool reward shows that reward; otherwise the
 * assignment's reward is used, and failing that the group's own range. For UHRS groups the bonus
 * range is then added on top.
 */
package com.yandex.dalveto.androidapp.tasks.common.views

import com.yandex.dalveto.androidapp.common.Range
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup
import java.math.BigDecimal
import decimal.DecimalConverter

class RewardUtils(
    private val commonTaskDerivedDataResolver: CommonTaskDerivedDataResolver,
) {

    private fun TaskSuitePoolsGroup.getVisibleRewardRangeWithBonusesForUser(
        reward: Range<BigDecimal>?,
    ): Range<BigDecimal>? {
        val bonusReward = bonusReward
        // With no base reward the result is the bonus range alone. With both, the bounds are
        // summed pairwise, so 1..2 plus 0.5..0.5 gives 1.5..2.5.
        return reward?.plus(bonusReward) ?: bonusReward
    }

    fun getVisibleRewardRangeForUser(
        assignment: AssignmentExecution?,
        group: TaskSuitePoolsGroup,
    ): Range<BigDecimal>? {
        val trainingDetails = group.trainingDetails(commonTaskDerivedDataResolver)

        val isTraining = trainingDetails.isTraining
        val regularPoolReward = trainingDetails.regularPoolReward

        // The priority is the regular pool reward while training, then the assignment's reward
        // wrapped as a range, then the group's own range.
        val userVisibleRewardRange = when {
            isTraining && regularPoolReward != null -> regularPoolReward.toRange()
            assignment != null -> assignment.reward.toRange()
            else -> group.rewardRange
        }

        return when {
            group.isUHRS -> group.getVisibleRewardRangeWithBonusesForUser(userVisibleRewardRange)
            else -> userVisibleRewardRange
        }
    }

    /**
     * This is true under the same condition that picks the regular pool reward in
     * getVisibleRewardRangeForUser.
     */
    fun isRewardRangeForNextTaskAfterTraining(group: TaskSuitePoolsGroup) =
        group.trainingDetails(commonTaskDerivedDataResolver)
            .let { it.isTraining && it.regularPoolReward != null }

    fun shouldShowEstimatedReward(estimatedReward: BigDecimal?): Boolean =
        estimatedReward != null && estimatedReward > DecimalConverter.ZERO

    /**
     * The maximum is shown only when it is positive and not below the estimate, so an estimate of
     * 3 with a maximum of 2 gives false. A null estimate does not block it.
     */
    fun shouldShowMaximumReward(maximumReward: BigDecimal?, estimatedReward: BigDecimal?): Boolean =
        maximumReward != null &&
                maximumReward > DecimalConverter.ZERO &&
                (estimatedReward == null || estimatedReward <= maximumReward)
}
