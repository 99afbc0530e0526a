/*
 * Bundles common group data with optional pricing and remaining quota, and calls assertHasPool on
 * the group data at construction.
 */
package com.yandex.dalveto.androidapp.tasks.map.pin.item

import com.yandex.dalveto.androidapp.resources.dynamicpricing.SkillDynamicPricingData
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel

data class PinTaskSuiteItemDataViewModel(
        val groupCommonData: GroupCommonDataViewModel,
        val dynamicPricingData: SkillDynamicPricingData?,
        val quotaLeft: Int?,
) {
    /**
     * Runs on every constructor call, copy() included, so modified copies are checked too.
     */
    init {
        groupCommonData.assertHasPool()
    }
}
