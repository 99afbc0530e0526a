/*
 * Adapts a SnippetTaskItemView to a recycler ViewHolder by forwarding every bind call to the view
 * without changing any argument. The holder keeps no state of its own besides the view it wraps,
 * so all display logic and any state kept between binds live in SnippetTaskItemView. Callers
 * choose which of the four bind paths to call for a given item.
 */
package com.yandex.dalveto.androidapp.tasks.reserved.recycler

import com.yandex.dalveto.androidapp.common.BaseViewHolder
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ProjectMetaInfo
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel
import com.yandex.dalveto.androidapp.task.preview.view.PreviewType
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.ResolvedHighlightData
import com.yandex.dalveto.androidapp.tasks.taskitem.SnippetTaskItemView
import com.yandex.dalveto.androidapp.tasks.taskitem.TaskSuiteData
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.choosemaptask.ChooseMapTaskAction
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.previewtask.PreviewTaskAction
import com.yandex.dalveto.androidapp.resources.dynamicpricing.SkillDynamicPricingData
import com.yandex.dalveto.androidapp.utils.Optional

/**
 * The view passed here is also handed to BaseViewHolder as the item view, so the holder and the
 * recycler work on the same instance.
 */
class SnippetTaskItemViewHolder(
        private val snippetTaskItemView: SnippetTaskItemView
) : BaseViewHolder(snippetTaskItemView) {

    fun bind(
            group: GroupCommonDataViewModel,
            taskSuite: TaskSuiteData?,
            dynamicPricingData: List<Optional<SkillDynamicPricingData>?>?,
            quota: Int?,
            showLoading: Boolean,
            labelTagsFeatureEnabled: Boolean,
            footerTagsFeatureEnabled: Boolean,
            footerTagsOrder: List<String>
    ) {
        // Nullable task suite, pricing list and quota are passed through unchanged, so
        // SnippetTaskItemView must handle their null cases itself.
        snippetTaskItemView.bind(group, taskSuite, dynamicPricingData, quota, showLoading,
                labelTagsFeatureEnabled, footerTagsFeatureEnabled, footerTagsOrder)
    }

    fun bindBookmarksWithAnimation(projectMetaInfo: ProjectMetaInfo) {
        snippetTaskItemView.bindBookmarksWithAnimation(projectMetaInfo)
    }

    fun bindHighlight(group: GroupCommonDataViewModel,
                      highlightData: ResolvedHighlightData,
                      resolvedColor: String?,
                      chooseMapTaskAction: ChooseMapTaskAction,
                      previewType: PreviewType,
                      previewTaskAction: PreviewTaskAction) {
        // Forwards the highlight together with both actions, letting the view wire map and preview
        // clicks from one call.
        snippetTaskItemView.bindHighlight(group, highlightData, resolvedColor, chooseMapTaskAction, previewType, previewTaskAction)
    }

    fun bindPreview(group: GroupCommonDataViewModel,
                    previewType: PreviewType,
                    resolvedColor: String?,
                    previewTaskAction: PreviewTaskAction) {
        // Preview binding needs neither highlight data nor the map action, only the preview
        // action.
        snippetTaskItemView.bindPreview(group, previewType, resolvedColor, previewTaskAction)
    }
}
