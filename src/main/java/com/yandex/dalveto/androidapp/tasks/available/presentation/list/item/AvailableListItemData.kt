/*
 * Describes one task-group row of the available-tasks list, bundling the assignment, group,
 * pricing, hint, highlight, category and bookmark state the row needs. It reports itself as an
 * ITEM entry of AvailableListData.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list.item

import com.yandex.dalveto.androidapp.resources.dynamicpricing.SkillDynamicPricingData
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.ResolvedHighlightData
import com.yandex.dalveto.androidapp.utils.Optional

data class AvailableListItemData(
        val assignment: AssignmentExecution?,
        val group: TaskSuitePoolsGroup,
        val dynamicPricing: List<Optional<SkillDynamicPricingData>>,
        val isIgnoredHint: Boolean,
        val blockInteraction: Boolean,
        val highlightData: ResolvedHighlightData,
        val showTaskDescription: Boolean,
        val categories: List<String>,
        val bookmarkFeatureEnabled: Boolean
) : AvailableListData {
    /**
     * Never reports an exact match, not even against itself or an equal copy, so an item never
     * counts as unchanged.
     */
    override fun exactlyMatches(other: AvailableListData): Boolean = false

    override val type: AvailableListData.DataType
        get() = AvailableListData.DataType.ITEM
}
