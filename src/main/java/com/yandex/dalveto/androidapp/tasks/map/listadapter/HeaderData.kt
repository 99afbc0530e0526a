/*
 * Builds the header for a group of pin task-suite items. from() takes the title, reward, hourly
 * estimate, instructions flag and grade from the first item only. poolIds and dynamicPricingData
 * keep one entry per item, in list order.
 */
package com.yandex.dalveto.androidapp.tasks.map.listadapter

import com.yandex.dalveto.androidapp.resources.dynamicpricing.SkillDynamicPricingData
import com.yandex.dalveto.androidapp.tasks.map.pin.item.PinTaskSuitesItem
import com.yandex.dalveto.androidapp.utils.CollectionUtils
import com.yandex.dalveto.androidapp.utils.Optional

import java.math.BigDecimal

data class HeaderData(
    val poolIds: List<Long>,
    val title: String,
    val reward: BigDecimal,
    val estimatedHourlyReward: BigDecimal?,
    private val hasInstructions: Boolean,
    val dynamicPricingData: List<Optional<SkillDynamicPricingData>>,
    val grade: Double?
) {
    /**
     * The flag is a private property, so callers read it through this function.
     */
    fun hasInstructions(): Boolean = hasInstructions

    companion object {
        fun from(itemData: List<PinTaskSuitesItem>): HeaderData {
            // The list must not be empty; indexing item 0 throws on an empty list.
            val first = itemData[0]
            val taskSuite = first.taskSuite
            val pool = itemData[0].data.taskSuitePool
            val poolIds = itemData.map { it.data.taskSuitePool.poolId }
            val title = taskSuite.projectTitle
            val reward = taskSuite.reward
            val estimatedHourlyReward = first.estimatedHourlyReward
            val hasTec = pool.lightweightTec.hasInstructions
            // A null pricing entry becomes an empty Optional, so this list stays the same length
            // as poolIds.
            val dynamicPricingData = itemData.map { Optional.ofNullable(it.data.dynamicPricingData) }
            val grade = pool.grade
            return HeaderData(poolIds, title, reward, estimatedHourlyReward, hasTec, dynamicPricingData, grade)
        }
    }
}
