/*
 * Pairs a task group's view data with a list of optional dynamic pricing entries; patchGroup
 * returns a copy with only the group replaced.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list

import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel
import com.yandex.dalveto.androidapp.resources.dynamicpricing.SkillDynamicPricingData
import com.yandex.dalveto.androidapp.utils.Optional

data class AvailableItemModelData(
    val group: GroupCommonDataViewModel,
    val dynamicPricing: List<Optional<SkillDynamicPricingData>>
) {
    fun patchGroup(group: GroupCommonDataViewModel) = copy(group = group)
}
