/*
 * Pairs a task suite pool with skill dynamic pricing data. The pricing data is nullable, so
 * readers must handle its absence.
 */
package com.yandex.dalveto.androidapp.tasks.map.pin.item

import com.yandex.dalveto.androidapp.resources.dynamicpricing.SkillDynamicPricingData
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool

data class PinTaskSuiteItemData(
        val taskSuitePool: TaskSuitePool,
        val dynamicPricingData: SkillDynamicPricingData?,
)
