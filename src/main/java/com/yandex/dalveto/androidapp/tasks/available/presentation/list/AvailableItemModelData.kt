package com.yandex.dalveto.androidapp.tasks.available.presentation.list

import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel
import jb.DynamicPricingInfo

data class AvailableItemModelData(
    val group: GroupCommonDataViewModel,
    val dynamicPricing: List<DynamicPricingInfo>
) {
    /**
     * copy keeps the current dynamicPricing list and replaces only the group.
     */
    fun patchGroup(group: GroupCommonDataViewModel) = copy(group = group)
}
