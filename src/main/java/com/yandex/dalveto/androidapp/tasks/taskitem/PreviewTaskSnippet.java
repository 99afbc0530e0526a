/*
 * Builds and binds the item view for a task group on a preview screen, together with its
 * instructions button and action buttons. The constructor creates one item view and three control
 * sets (map, partner URL and regular) up front. Each bind call fills the view, shows or hides the
 * instructions, and then binds whichever control set fits the group into the shared action
 * container. The preview type given at construction fixes the pricing behaviour and decides which
 * available button the map set uses.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ProjectMetaInfo;
import com.yandex.dalveto.androidapp.task.Task;
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel;
import com.yandex.dalveto.androidapp.task.preview.TaskPreviewCallbacks;
import com.yandex.dalveto.androidapp.task.preview.view.PreviewType;
import com.yandex.dalveto.androidapp.task.preview.view.TaskInfoHintController;
import com.yandex.dalveto.androidapp.tasks.control.ControlsContainer;
import com.yandex.dalveto.androidapp.tasks.control.ItemControlsFactory;
import com.yandex.dalveto.androidapp.tasks.control.TaskControls;
import com.yandex.dalveto.androidapp.tasks.control.view.AvailableControls;
import com.yandex.dalveto.androidapp.tasks.control.view.BookmarkControls;
import com.yandex.dalveto.androidapp.tasks.control.view.FinishingControls;
import com.yandex.dalveto.androidapp.tasks.control.view.PendingControls;
import com.yandex.dalveto.androidapp.tasks.control.view.ReservedControls;
import com.yandex.dalveto.androidapp.tasks.taskitem.availableattrs.CommonAvailableAttrsBehavior;
import com.yandex.dalveto.androidapp.tasks.taskitem.bookmarks.BookmarksCallbacks;
import com.yandex.dalveto.androidapp.tasks.taskitem.bookmarks.ShowAllMetaBehavior;
import com.yandex.dalveto.androidapp.tasks.taskitem.dynamicpricing.DynamicPricingBehavior;
import com.yandex.dalveto.androidapp.tasks.taskitem.dynamicpricing.HideDynamicPricingBehavior;
import com.yandex.dalveto.androidapp.tasks.taskitem.dynamicpricing.ShowExpandedPricingBehavior;

import java.util.Collections;
import java.util.List;

import com.yandex.dalveto.androidapp.resources.dynamicpricing.SkillDynamicPricingData;
import com.yandex.dalveto.androidapp.utils.Optional;

public class PreviewTaskSnippet {

    /**
     * Container for the action buttons. Its content comes from whichever of the three control sets
     * fits the group being bound.
     */
    private final ControlsContainer controlsContainer;
    private final TaskItemView view;
    private final TaskControls regularTaskControls;
    private final TaskControls mapTaskControls;
    private final TaskControls partnerUrlTaskControls;
    private final ControlsContainer instructionsContainer;
    private final AvailableControls instructionsControl;
    /**
     * Kept so it can be handed to the item view on every bind.
     */
    private final TaskInfoHintController hintController;

    public PreviewTaskSnippet(Context context,
                              TaskPreviewCallbacks previewCallbacks,
                              ControlsContainer controlsContainer,
                              Button menuButton,
                              PreviewType previewType,
                              BookmarksCallbacks bookmarksCallbacks,
                              TaskInfoHintController hintController) {
        this.controlsContainer = controlsContainer;
        this.hintController = hintController;

        // The pricing behaviour is fixed here from the preview type, so the snippet keeps it for
        // every later bind.
        view = new TaskItemView(
                context,
                true,
                new CommonAvailableAttrsBehavior(),
                new ShowAllMetaBehavior(bookmarksCallbacks),
                resolveDynamicPricingBehavior(previewType)
        );

        view.initBookmarksMenu(menuButton);

        // The instructions button lives in the item view's own controls container, separate from
        // the action container passed in. It is set up once here and is only shown, hidden or
        // rebound on each bind.
        instructionsContainer = view.findViewById(R.id.controls_container);
        instructionsControl = ItemControlsFactory.buildPreviewInstructionsControl(
                context,
                previewCallbacks.showInstructionAction()
        );
        instructionsContainer.updateControls(instructionsControl.getView());

        // Only AVAILABLE_LIST previews mark the open-map button as an available preview.
        boolean isAvailableList = previewType == PreviewType.AVAILABLE_LIST;

        // The reserved, finishing and bookmark controls are created once and shared by all three
        // control sets, which differ only in their available-task button.
        ReservedControls reservedControl = ItemControlsFactory.buildReservedSingle(
                context,
                previewCallbacks.resumeTaskAction()
        );
        FinishingControls finishingControl = ItemControlsFactory.buildTaskFinishingControls(context);
        BookmarkControls bookmarkControl = ItemControlsFactory.buildAddToBookmarksControl(context, previewCallbacks.bookmarksAction());

        mapTaskControls = createMapTaskControls(context, previewCallbacks, isAvailableList, previewType, reservedControl, finishingControl, bookmarkControl);
        partnerUrlTaskControls = createOpenInWebTaskControls(context, previewCallbacks, reservedControl, finishingControl, bookmarkControl);
        regularTaskControls = createRegularTaskControls(context, previewCallbacks, reservedControl, finishingControl, bookmarkControl);
    }

    /**
     * Picks the control set for the group and binds it into the action container. The remaining
     * quota is taken from the group itself and the final flag is passed as true.
     */
    private void bindControls(@NonNull GroupCommonDataViewModel groupCommonDataViewModel, TaskSuiteData exampleTask, @NonNull List<Task> previewTasks, boolean isLast) {
        getFitTaskControls(groupCommonDataViewModel)
                .bind(
                        controlsContainer,
                        groupCommonDataViewModel,
                        exampleTask,
                        groupCommonDataViewModel.getProjectAssignmentsQuotaLeft(),
                        previewTasks,
                        isLast,
                        true
                );
    }

    /**
     * Suggest previews get the plain take-task button. Every other preview type gets an open-map
     * button wired to the choose-map-task action.
     */
    private TaskControlsImpl createMapTaskControls(Context context, TaskPreviewCallbacks previewCallbacks, boolean isAvailablePreview, PreviewType previewType, ReservedControls reservedControl, FinishingControls finishingControl, BookmarkControls bookmarkControl) {
        AvailableControls availableControl;
        if (previewType != PreviewType.SUGGEST) {
            availableControl = ItemControlsFactory.buildOpenMap(context, isAvailablePreview, previewCallbacks.chooseMapTaskAction());
        } else {
            availableControl = ItemControlsFactory.buildAvailableSingle(context, previewCallbacks.takeTaskAction());
        }
        return new TaskControlsImpl(
                availableControl,
                reservedControl,
                finishingControl,
                new PendingControls(null),
                bookmarkControl
        );
    }

    /**
     * Same as the regular set, except that the available button takes partner URL tasks through
     * their own action.
     */
    private TaskControlsImpl createOpenInWebTaskControls(Context context, TaskPreviewCallbacks previewCallbacks, ReservedControls reservedControl, FinishingControls finishingControl, BookmarkControls bookmarkControl) {
        return new TaskControlsImpl(
                ItemControlsFactory.buildAvailableSingleForPartnerUrlTasks(context, previewCallbacks.takePartnerUrlTaskAction()),
                reservedControl,
                finishingControl,
                new PendingControls(null),
                bookmarkControl
        );
    }

    private TaskControlsImpl createRegularTaskControls(Context context, TaskPreviewCallbacks previewCallbacks, ReservedControls reservedControl, FinishingControls finishingControl, BookmarkControls bookmarkControl) {
        return new TaskControlsImpl(
                ItemControlsFactory.buildAvailableSingle(context, previewCallbacks.takeTaskAction()),
                reservedControl,
                finishingControl,
                new PendingControls(null),
                bookmarkControl
        );
    }

    /**
     * The checks run in order, so a group that shows map controls gets the map set even if it is
     * also a partner task. Anything else falls back to the regular set.
     */
    private TaskControls getFitTaskControls(@NonNull GroupCommonDataViewModel data) {
        if (data.showMapControls()) {
            return mapTaskControls;
        }

        if (data.isPartnerTask()) {
            return partnerUrlTaskControls;
        }

        return regularTaskControls;
    }

    /**
     * Shows or hides the instructions container depending on whether the group has instructions.
     * It then rebinds the instructions control with no example task, no quota and no preview
     * tasks.
     */
    private void initInstructions(GroupCommonDataViewModel groupCommonDataViewModel) {
        instructionsContainer.switchShowControls(groupCommonDataViewModel.hasInstructions());
        instructionsControl.bind(groupCommonDataViewModel, null, null, Collections.emptyList(), false);
    }

    /**
     * Reserved lists hide dynamic pricing, and any other preview type shows expanded pricing.
     */
    private DynamicPricingBehavior resolveDynamicPricingBehavior(PreviewType previewType) {
        switch (previewType) {
            case RESERVED_LIST:
                return new HideDynamicPricingBehavior();
            default:
                return new ShowExpandedPricingBehavior();
        }
    }

    /**
     * Binds in a fixed order: first the item view with the hint controller, then the instructions,
     * then the action controls. The pricing list goes only to the item view, and the preview tasks
     * go only to the controls.
     */
    public void bind(
        GroupCommonDataViewModel groupCommonDataViewModel,
        TaskSuiteData exampleTask,
        @NonNull List<Optional<SkillDynamicPricingData>> assignments,
        @NonNull List<Task> previewTasks,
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
            hintController,
            true);
        initInstructions(groupCommonDataViewModel);
        bindControls(groupCommonDataViewModel, exampleTask, previewTasks, isLast);
    }

    public void bindAnimatedBookmarks(ProjectMetaInfo projectMetaInfo) {
        view.bindAnimatedBookmarks(projectMetaInfo);
    }

    public void hideMenu() {
        view.hideMenuPopup();
    }

    /**
     * Uses the controller passed in here, not the one given to the constructor.
     */
    public void showBonusHint(TaskInfoHintController hintController) {
        view.showBonusHint(hintController);
    }

    public View getView() {
        return view;
    }
}
