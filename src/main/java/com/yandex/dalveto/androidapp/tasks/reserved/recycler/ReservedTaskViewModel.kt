/*
 * Row item for the reserved-task list. Its init asserts that the group has an assignment and a
 * pool, so code using an instance can call requireAssignment.
 */
package com.yandex.dalveto.androidapp.tasks.reserved.recycler

import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel
import com.yandex.dalveto.androidapp.tasks.taskitem.TaskSuiteData

data class ReservedTaskViewModel(
    val group: GroupCommonDataViewModel,
    val taskSuite: TaskSuiteData?,
    val labelTagsFeatureEnabled: Boolean,
    val footerTagsFeatureEnabled: Boolean,
    val footerTagsOrder: List<String>,
) : AdapterItem {

    init {
        group.assertHasAssignment()
        group.assertHasPool()
    }

    /**
     * Rows match by assignment id. Since areContentsTheSame is always false, a matched row is
     * rebound on every list update.
     */
    override fun areItemsTheSame(other: AdapterItem) =
        other is ReservedTaskViewModel
                && group.requireAssignment.id == other.group.requireAssignment.id

    override fun areContentsTheSame(other: AdapterItem) = false // contents are always treated as changed
}
