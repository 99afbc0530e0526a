/*
 * A card that wraps a task item view and its action controls for a list of task snippets. It can
 * be built with all its collaborators, which runs init at once, or from layout attributes. In the
 * second case init must be called before any bind method, because the item view, controls
 * container and control set are only assigned there. The bind methods then fill the item view and
 * controls, and can attach highlight and preview click handlers that notify the select listener
 * before they act.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ProjectMetaInfo;
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel;
import com.yandex.dalveto.androidapp.task.preview.view.PreviewType;
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.HighlightStatus;
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.ResolvedHighlightData;
import com.yandex.dalveto.androidapp.tasks.common.OnSnippetSelectListener;
import com.yandex.dalveto.androidapp.tasks.control.ControlsContainer;
import com.yandex.dalveto.androidapp.tasks.control.TaskControls;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.choosemaptask.ChooseMapTaskAction;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.previewtask.PreviewTaskAction;
import com.yandex.dalveto.androidapp.tasks.taskitem.availableattrs.AvailableAttrsBehavior;
import com.yandex.dalveto.androidapp.tasks.taskitem.bookmarks.BookmarksBehavior;
import com.yandex.dalveto.androidapp.tasks.taskitem.dynamicpricing.DynamicPricingBehavior;

import reporting.ErrorReporter;

import java.util.Collections;
import java.util.List;

import com.yandex.dalveto.androidapp.resources.dynamicpricing.SkillDynamicPricingData;
import com.yandex.dalveto.androidapp.utils.Optional;

import org.jetbrains.annotations.NotNull;

public class SnippetTaskItemView extends CardView {

    /**
     * Assigned only in init and null until then.
     */
    private TaskItemView view;
    private ControlsContainer controlsContainer;
    private OnSnippetSelectListener onSnippetSelectListener;
    private TaskControls taskControls;

    public SnippetTaskItemView(Context context,
                               OnSnippetSelectListener selectListener,
                               BookmarksBehavior bookmarksBehavior,
                               AvailableAttrsBehavior availableAttrsBehavior,
                               DynamicPricingBehavior dynamicPricingBehavior,
                               TaskControls taskControls) {
        // Runs the attribute constructor with no attributes, then lets init do all the setup.
        this(context, null);
        init(context, selectListener, bookmarksBehavior, availableAttrsBehavior, dynamicPricingBehavior, taskControls);
    }

    /**
     * Opens the preview for the group's project and pools. It passes the assignment id when the
     * group has an assignment and null otherwise.
     */
    private void previewTask(GroupCommonDataViewModel groupCommonDataViewModel, PreviewType previewType, PreviewTaskAction previewTaskAction) {
        previewTaskAction.onPreviewTask(groupCommonDataViewModel.getProjectId(),
                groupCommonDataViewModel.getPoolIds(),
                groupCommonDataViewModel.getAssignment() != null ? groupCommonDataViewModel.getAssignment().getId() : null,
                true,
                previewType);
    }

    public SnippetTaskItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Compat padding adds room for the shadow, and corner overlap prevention is turned off. The
     * elevation and radius come from dimension resources.
     */
    private void setCardElevationAndRadius() {
        setUseCompatPadding(true);
        setPreventCornerOverlap(false);
        setCardElevation(getContext().getResources()
                .getDimension(R.dimen.cardview_elevation));

        setRadius(getContext().getResources()
                .getDimension(R.dimen.cardview_corner_radius));
    }

    /**
     * Binds the item view without a hint controller, closes any open menu popup, and shows the
     * loading state only for the last item. The controls get the given quota, no preview tasks,
     * and both final flags set to false.
     */
    public void bind(
            GroupCommonDataViewModel groupCommonDataViewModel,
            TaskSuiteData exampleTask,
            List<Optional<SkillDynamicPricingData>> assignments,
            Integer quotaLeft,
            boolean isLast,
            boolean isSelected,
            boolean isHighlighted,
            List<String> projectPoolIds) {
        view.bind(
                groupCommonDataViewModel,
                exampleTask,
                assignments,
                isSelected,
                isHighlighted,
                projectPoolIds,
                null,
                false);
        view.hideMenuPopup();
        view.showLoading(isLast);
        taskControls.bind(
                controlsContainer,
                groupCommonDataViewModel,
                exampleTask,
                quotaLeft,
                Collections.emptyList(),
                false,
                false);
    }

    public void bindBookmarksWithAnimation(@NotNull ProjectMetaInfo projectMetaInfo) {
        view.bindAnimatedBookmarks(projectMetaInfo);
    }

    /**
     * The click callback marks this snippet as selected and reports the click. It then opens a
     * preview when the highlight status is TRAINING_TASK, and otherwise chooses the map task from
     * the position stored in the highlight data.
     */
    public void bindHighlight(GroupCommonDataViewModel groupCommonDataViewModel,
                              ResolvedHighlightData highlightData,
                              String taskId,
                              ChooseMapTaskAction chooseMapTaskAction,
                              PreviewType previewType,
                              PreviewTaskAction previewTaskAction) {
        HighlightItemData highlightItemData = new HighlightItemData(highlightData.getHighlightStatus(),
                groupCommonDataViewModel.isAvailable(),
                groupCommonDataViewModel.getAlmostUniqueIdentifier(),
                status -> {
                    onSnippetSelectListener.onSnippetSelected(taskId);
                    // The click is reported before either branch runs, so it is logged whichever
                    // action follows.
                    ErrorReporter.report("map_task_highlighting_clicked");
                    if (status == HighlightStatus.TRAINING_TASK) {
                        previewTask(groupCommonDataViewModel, previewType, previewTaskAction);
                    } else {
                        chooseMapTaskAction.chooseMapTaskFromUserPosition(
                                groupCommonDataViewModel.getActualGroup(),
                                true,
                                highlightData.getPosition());
                    }
                });

        view.bindHighlight(highlightItemData);
    }

    public void bindPreview(GroupCommonDataViewModel groupCommonDataViewModel,
                            PreviewType previewType,
                            String taskId,
                            PreviewTaskAction previewTaskAction) {
        // A group with no pool ids gets no click handling. The listener is cleared explicitly so
        // that a handler from an earlier bind does not stay attached.
        if (!groupCommonDataViewModel.getPoolIds().isEmpty()) {
            view.enableClickableOverlays(true);
            view.setOnClickListener(v -> {
                // Selection is signalled before the preview opens.
                onSnippetSelectListener.onSnippetSelected(taskId);
                previewTask(groupCommonDataViewModel, previewType, previewTaskAction);
            });
        } else {
            view.enableClickableOverlays(false);
            view.setOnClickListener(null);
        }
    }

    /**
     * Creates the item view with the given behaviours, adds it to the card, and takes the controls
     * container from inside it. The card styling is applied last.
     */
    public void init(Context context,
                     OnSnippetSelectListener selectListener,
                     BookmarksBehavior bookmarksBehavior,
                     AvailableAttrsBehavior availableAttrsBehavior,
                     DynamicPricingBehavior dynamicPricingBehavior,
                     TaskControls taskControls) {
        view = new TaskItemView(context, false, availableAttrsBehavior,
                bookmarksBehavior, dynamicPricingBehavior);
        addView(view);
        onSnippetSelectListener = selectListener;
        controlsContainer = view.findViewById(R.id.controls_container);
        this.taskControls = taskControls;
        setCardElevationAndRadius();
    }
}
