/*
 * Data-class key whose equality covers pool details, pricing data, reward and pool type; create
 * normalizes the reward before building it.
 */
package com.yandex.dalveto.androidapp.tasks.map.taskselector.common

import com.yandex.dalveto.androidapp.resources.dynamicpricing.SkillDynamicPricingData
import com.yandex.dalveto.androidapp.resources.v2.model.group.GroupCommonDetails

import java.math.BigDecimal
import java.math.RoundingMode

data class ItemKey(
    val commonDetails: GroupCommonDetails,
    val dynamicPricingData: SkillDynamicPricingData?,
    val reward: BigDecimal,
    val poolType: String?
) {
    companion object {
        fun create(
            commonDetails: GroupCommonDetails,
            dynamicPricingData: SkillDynamicPricingData?,
            reward: BigDecimal,
            poolType: String?
        ): ItemKey {
            // BigDecimal equality includes scale, so 1.5 and 1.50 would differ; setting both to 10
            // places makes them equal, and longer rewards are rounded half up.
            val precisedReward = reward.setScale(
                10,
                RoundingMode.HALF_UP
            )
            return ItemKey(commonDetails, dynamicPricingData, precisedReward, poolType)
        }
    }
}
