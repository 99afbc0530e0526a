/*
 * Shared base for the map and list reserved-task delegates. It decides which delegate handles an
 * item and binds a ReservedTaskViewModel into a SnippetTaskItemViewHolder, leaving view creation
 * to subclasses. Binding fills the snippet from the group and task suite, then fills its preview
 * using the held preview action.
 */
package com.yandex.dalveto.androidapp.tasks.reserved.recycler

import androidx.recyclerview.widget.RecyclerView
import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import com.yandex.dalveto.androidapp.task.preview.view.PreviewType
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.previewtask.PreviewTaskAction

abstract class ReservedTaskAdapterDelegate protected constructor(
    private val previewTaskAction: PreviewTaskAction,
    private val subType: SubType
) : AdapterDelegate() {

    /**
     * Marked final so each subclass is matched only by its subType: an item whose group.isMapTask
     * is true goes to MAP, and any other goes to LIST.
     */
    final override fun isForListItem(item: Any) =
        item is ReservedTaskViewModel && getTypeOfData(item) == subType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        // These casts rely on isForListItem having accepted the item and on subclasses creating a
        // SnippetTaskItemViewHolder.
        val snippetHolder = holder as SnippetTaskItemViewHolder
        val model = item as ReservedTaskViewModel
        snippetHolder.bind(
            group = model.group,
            taskSuite = model.taskSuite,
            dynamicPricingData = null,
            quota = model.group.projectAssignmentsQuotaLeft,
            showLoading = false,
            labelTagsFeatureEnabled = model.labelTagsFeatureEnabled,
            footerTagsFeatureEnabled = model.footerTagsFeatureEnabled,
            footerTagsOrder = model.footerTagsOrder,
        )
        snippetHolder.bindPreview(
            group = model.group,
            previewType = PreviewType.RESERVED_LIST,
            resolvedColor = null,
            previewTaskAction = previewTaskAction
        )
    }

    private fun getTypeOfData(item: ReservedTaskViewModel): SubType =
        if (item.group.isMapTask) SubType.MAP else SubType.LIST

    protected enum class SubType { MAP, LIST }
}
