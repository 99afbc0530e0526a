/*
 * Binds an AvailableListItemData row into a SnippetTaskItemViewHolder for both list and map
 * snippets. A BOOKMARKED payload from AvailableListItemData.getChangePayload first triggers an
 * animated bookmark update. The full bind, highlight and preview steps then run on every call, and
 * they take their actions from the shared callbacks.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list.recycler.tasklikeitems

import androidx.recyclerview.widget.RecyclerView
import com.yandex.dalveto.androidapp.core.utils.checkRemainingBranches
import com.yandex.dalveto.androidapp.task.preview.view.PreviewType
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.AvailableTaskCallbacks
import com.yandex.dalveto.androidapp.tasks.reserved.recycler.SnippetTaskItemViewHolder

abstract class TaskSnippetAdapterDelegates protected constructor(
    private val callbacks: AvailableTaskCallbacks,
    subType: ItemSnippetAdapterDelegate.SubType
) : ItemSnippetAdapterDelegate(subType) {

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: Any,
        payloads: List<Any>
    ) {
        // The casts assume isForListItem accepted the item and onCreateViewHolder built this
        // holder type; any other type throws ClassCastException.
        val viewHolder = holder as SnippetTaskItemViewHolder
        val data = item as AvailableListItemData

        // Only the first payload is read; an empty list or a non-TaskSnippetPayload value gives
        // null and skips the animation.
        val payload = payloads.getOrNull(0) as? TaskSnippetPayload
        if (payload != null) {
            // Used as an expression, this when must cover every TaskSnippetPayload constant, so a
            // new constant will not compile until it is handled here.
            when (payload) {
                TaskSnippetPayload.BOOKMARKED -> {
                    viewHolder.bindBookmarksWithAnimation(data.group.projectMetaInfo)
                }
            }.checkRemainingBranches
        }

        val group = data.group
        val refUuid = group.refUuid
        val taskSuiteData = data.group.assignment?.taskSuite
        val quotaLeft = group.projectAssignmentsQuotaLeft
        // Fetched once, so highlight and preview receive the same action object.
        val previewTaskAction = callbacks.previewTaskAction()
        // Both highlight and preview are bound with AVAILABLE_LIST, even for map rows.
        val previewType = PreviewType.AVAILABLE_LIST
        viewHolder.bind(
            group,
            taskSuiteData,
            data.dynamicPricing,
            quotaLeft,
            data.blockInteraction,
            data.labelTagsFeatureEnabled,
            data.footerTagsFeatureEnabled,
            data.footerTagsOrder
        )
        viewHolder.bindHighlight(
            group,
            data.highlightData,
            refUuid,
            callbacks.chooseMapTaskAction(),
            previewType,
            previewTaskAction
        )
        viewHolder.bindPreview(
            group,
            previewType,
            refUuid,
            previewTaskAction
        )
    }

    enum class TaskSnippetPayload {
        BOOKMARKED
    }

}
