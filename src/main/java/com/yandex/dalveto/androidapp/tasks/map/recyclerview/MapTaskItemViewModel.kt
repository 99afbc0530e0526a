/*
 * Immutable row model for a map task card; rows are matched by task suite id, but their contents
 * are never treated as equal.
 */
package com.yandex.dalveto.androidapp.tasks.map.recyclerview

import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel
import com.yandex.dalveto.androidapp.tasks.taskitem.TaskSuiteData

data class MapTaskItemViewModel(
    val taskSuitePoolsGroup: GroupCommonDataViewModel,
    val taskSuiteData: TaskSuiteData,
    val projectQuotaLeft: Int?,
    val blockInteraction: Boolean,
    val labelTagsFeatureEnabled: Boolean,
    val footerTagsFeatureEnabled: Boolean,
    val footerTagsOrder: List<String>,
    val useCornerRadius: Boolean
) : AdapterItem {

    /**
     * Runs on every construction, copy() included, so no instance skips the pool check.
     */
    init {
        taskSuitePoolsGroup.assertHasPool()
    }

    override fun areItemsTheSame(other: AdapterItem) =
        other is MapTaskItemViewModel && taskSuiteData.taskSuiteId == other.taskSuiteData.taskSuiteId

    /**
     * Returns false for any pair, so a row matched by id is always rebound.
     */
    override fun areContentsTheSame(other: AdapterItem) = false

}
