/*
 * Pairs each preview placeholder kind with two string resources, one for maximum reward per day
 * and one for average earnings per hour. fromTaskSuitePoolsGroup chooses the kind for a group by
 * first asking RewardTextTypeGenerator for a reward text type and, only when that type is
 * POOL_TYPE, refining it by the group's pool type.
 */
package com.yandex.dalveto.androidapp.task.preview.view

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel
import com.yandex.dalveto.androidapp.tasks.common.PoolType
import com.yandex.dalveto.androidapp.tasks.common.views.RewardTextTypeGenerator

internal enum class DetailsRewardPlaceholderType(
    val maxRewardResource: Int,
    val averageRewardResource: Int
) {
    NONE(
        R.string.maximum_reward_per_day,
        R.string.average_earnings_per_hour
    ),
    TRAINING(
        R.string.maximum_reward_per_day_for_training,
        R.string.average_earnings_per_hour_for_training
    ),
    SELF_TEST(
        R.string.maximum_reward_per_day_for_self_test,
        R.string.average_earnings_per_hour_for_self_test
    ),
    EXAM(
        R.string.maximum_reward_per_day_for_exam,
        R.string.average_earnings_per_hour_for_exam
    ),
    TRAINING_WITH_EXAM(
        R.string.maximum_reward_per_day_for_training_with_exam,
        R.string.average_earnings_per_hour_for_training_with_exam
    ),
    REHABILITATION(
        R.string.maximum_reward_per_day_for_rehabilitation,
        R.string.average_earnings_per_hour_for_rehabilitation
    );

    companion object {
        @JvmStatic
        fun fromTaskSuitePoolsGroup(group: GroupCommonDataViewModel): DetailsRewardPlaceholderType {
            val type = RewardTextTypeGenerator.generate(
                group,
                false
            )
            val poolType = group.nonNullPoolType

            // Both this when and the nested one are expressions, so each must cover every enum
            // value, and a new value fails to compile until it is mapped here.
            return when (type) {
                RewardTextTypeGenerator.RewardTextType.TRAINING -> TRAINING
                RewardTextTypeGenerator.RewardTextType.TRAINING_WITH_EXAM -> TRAINING_WITH_EXAM
                // For example, POOL_TYPE with pool type EXAM yields EXAM, while POOL_TYPE with
                // OTHER falls back to NONE, the same result as PRICE and POOL_TYPE_OTHER.
                RewardTextTypeGenerator.RewardTextType.POOL_TYPE -> when (poolType) {
                    PoolType.SELF_TEST -> SELF_TEST
                    PoolType.EXAM -> EXAM
                    PoolType.REHABILITATION -> REHABILITATION
                    PoolType.OTHER -> NONE
                }
                RewardTextTypeGenerator.RewardTextType.PRICE,
                RewardTextTypeGenerator.RewardTextType.POOL_TYPE_OTHER -> NONE
            }
        }
    }
}
