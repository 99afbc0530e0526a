/*
 * List view holder that wraps a SnippetTaskItemView and forwards every bind call to it unchanged,
 * so all rendering and state handling live in the view. bind supplies the full snippet data.
 * bindBookmarksWithAnimation, bindHighlight and bindPreview each pass a narrower set of values to
 * the matching method on the view. The holder keeps no state of its own beyond the view reference,
 * so calling any of these methods again after recycling depends entirely on how the view resets
 * itself.
 */
package com.yandex.dalveto.androidapp.tasks.common;

import com.yandex.dalveto.androidapp.common.BaseViewHolder;
import com.yandex.dalveto.androidapp.resources.dynamicpricing.SkillDynamicPricingData;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ProjectMetaInfo;
import com.yandex.dalveto.androidapp.task.preview.view.PreviewType;
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.ResolvedHighlightData;
import com.yandex.dalveto.androidapp.tasks.taskitem.SnippetTaskItemView;
import com.yandex.dalveto.androidapp.tasks.taskitem.TaskSuiteData;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.choosemaptask.ChooseMapTaskAction;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.previewtask.PreviewTaskAction;
import com.yandex.dalveto.androidapp.utils.Optional;

import java.util.List;

public class SnippetTaskItemViewHolder extends BaseViewHolder {

    /**
     * This is the same object given to the base class. It is kept with its concrete type so the
     * bind methods can call the view without casting.
     */
    private final SnippetTaskItemView snippetTaskItemView;

    public SnippetTaskItemViewHolder(final SnippetTaskItemView snippetTaskItemView) {
        super(snippetTaskItemView);

        this.snippetTaskItemView = snippetTaskItemView;
    }

    /**
     * The arguments pass through in the same order. The boxed totalRemainingTaskSuiteCount may
     * arrive null, and the view decides how to treat that.
     */
    public final void bind(
            final TaskSuitePoolsGroup suitePoolsGroup,
            final TaskSuiteData taskSuiteData,
            final AssignmentExecution execution,
            final List<? extends Optional<SkillDynamicPricingData>> skillsDynamicPricingData,
            final Integer totalRemainingTaskSuiteCount,
            final boolean isTaskSuiteInProgress,
            final boolean isInBookmarks,
            List<String> categories,
            boolean trustChipEnabled
    ) {

        this.snippetTaskItemView.bind(
                suitePoolsGroup,
                taskSuiteData,
                execution,
                skillsDynamicPricingData,
                totalRemainingTaskSuiteCount,
                isTaskSuiteInProgress,
                isInBookmarks,
                categories,
                trustChipEnabled
        );
    }

    /**
     * Delegates only the bookmark part, which lets a caller refresh bookmark state without
     * rebinding the whole snippet.
     */
    public final void bindBookmarksWithAnimation(ProjectMetaInfo projectMetaInfo) {
        this.snippetTaskItemView.bindBookmarksWithAnimation(projectMetaInfo);
    }

    /**
     * Forwards the highlight data, the formatted reward text and the action the view should use
     * for choosing a map task.
     */
    public final void bindHighlight(
            TaskSuitePoolsGroup suitePoolsGroup,
            ResolvedHighlightData resolvedHighlightData,
            String rewardWithCurrency,
            ChooseMapTaskAction chooseMapTaskAction
    ) {
        snippetTaskItemView.bindHighlight(
                suitePoolsGroup,
                resolvedHighlightData,
                rewardWithCurrency,
                chooseMapTaskAction
        );
    }

    /**
     * Forwards the preview type, the reward and any active assignment execution, together with the
     * action that the view triggers for previewing.
     */
    public final void bindPreview(
            TaskSuitePoolsGroup suitePoolsGroup,
            PreviewType previewType,
            String reward,
            AssignmentExecution activeAssignmentExecution,
            PreviewTaskAction previewTaskAction
    ) {
        snippetTaskItemView.bindPreview(
                suitePoolsGroup,
                previewType,
                reward,
                activeAssignmentExecution,
                previewTaskAction
        );
    }
}
