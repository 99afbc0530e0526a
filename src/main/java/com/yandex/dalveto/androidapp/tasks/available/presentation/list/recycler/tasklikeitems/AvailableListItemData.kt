/*
 * Describes one row of the available-tasks list and tells the list's diffing which rows match and
 * what changed. A row is identified by the group's almostUniqueIdentifier together with
 * isIgnoredHint, and contents never compare equal. A change in projectMetaInfo yields the
 * BOOKMARKED payload, which TaskSnippetAdapterDelegates uses to animate the bookmark.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list.recycler.tasklikeitems

import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.ResolvedHighlightData
import com.yandex.dalveto.androidapp.resources.dynamicpricing.SkillDynamicPricingData
import com.yandex.dalveto.androidapp.utils.Optional

data class AvailableListItemData(
    val group: GroupCommonDataViewModel,
    val dynamicPricing: List<@JvmSuppressWildcards Optional<SkillDynamicPricingData>>,
    val isIgnoredHint: Boolean,
    val blockInteraction: Boolean,
    val highlightData: ResolvedHighlightData,
    val labelTagsFeatureEnabled: Boolean,
    val footerTagsFeatureEnabled: Boolean,
    val footerTagsOrder: List<String>,
) : AdapterItem {

    /**
     * Including isIgnoredHint keeps a hint row and a task row built from the same group as
     * different items.
     */
    override fun areItemsTheSame(other: AdapterItem): Boolean =
        if (other is AvailableListItemData) {
            isIgnoredHint == other.isIgnoredHint && group.almostUniqueIdentifier == other.group.almostUniqueIdentifier
        } else {
            false
        }

    /**
     * Always false, so no matched pair ever counts as unchanged.
     */
    override fun areContentsTheSame(other: AdapterItem): Boolean = false

    override fun getChangePayload(other: AdapterItem): Any =
        if (other is AvailableListItemData) {
            when {
                // Only projectMetaInfo is compared; a difference in any other field gives
                // NO_CHANGE.
                group.projectMetaInfo != other.group.projectMetaInfo ->
                    TaskSnippetAdapterDelegates.TaskSnippetPayload.BOOKMARKED
                else -> AdapterItem.NO_CHANGE
            }
        } else {
            AdapterItem.NO_CHANGE
        }

}
