/*
 * Picks which kind of reward label a task group shows from its visible reward range, training
 * flags and pool type. The branches of the when are checked in order and the first match wins, so
 * a nonzero price range always gives PRICE before any training or pool-type case is tried.
 */
package com.yandex.dalveto.androidapp.tasks.common.views

import com.yandex.dalveto.androidapp.common.Range
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel
import com.yandex.dalveto.androidapp.tasks.common.PoolType
import java.math.BigDecimal

object RewardTextTypeGenerator {

    private val poolTypesToShow = setOf(PoolType.EXAM, PoolType.REHABILITATION, PoolType.SELF_TEST)

    @JvmStatic
    fun generate(group: GroupCommonDataViewModel, isDoneTasksView: Boolean): RewardTextType = generate(
            group.visibleRewardRangeForUser,
            group.isRewardRangeForNextTaskAfterTraining,
            group.isTraining,
            group.poolType,
            isDoneTasksView
    )

    enum class RewardTextType(val isTraining: Boolean, val hasPoolType: Boolean) {
        TRAINING(true, false),
        TRAINING_WITH_EXAM(true, false),
        POOL_TYPE(false, true),
        POOL_TYPE_OTHER(false, true),
        PRICE(false, false)
    }

    fun generate(
            rewardRange: Range<BigDecimal>?,
            isRewardRangeForNextTaskAfterTraining: Boolean,
            training: Boolean,
            poolType: PoolType?,
            isDoneTasksView: Boolean
    ): RewardTextType = when {
        // A null range falls through. A range that is not a single zero point gives PRICE, so 0..5
        // counts as nonzero because it is not singular.
        rewardRange?.isNotZero() == true -> RewardTextType.PRICE
        training && (isDoneTasksView || !isRewardRangeForNextTaskAfterTraining) -> RewardTextType.TRAINING
        // This branch is reached only for a training group outside the done-tasks view with the
        // after-training flag set, because the branch above takes every other training case.
        training && !isDoneTasksView -> RewardTextType.TRAINING_WITH_EXAM
        poolType != null && poolType in poolTypesToShow -> RewardTextType.POOL_TYPE
        // A non-null pool type that is neither in the shown set nor OTHER falls back to PRICE. A
        // null pool type or OTHER ends in POOL_TYPE_OTHER.
        poolType != null && poolType != PoolType.OTHER -> RewardTextType.PRICE
        else -> RewardTextType.POOL_TYPE_OTHER
    }
}
