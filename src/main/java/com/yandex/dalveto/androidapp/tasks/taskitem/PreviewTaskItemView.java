/*
 * Shows one task preview card with flat styling, an instructions button that stays hidden until
 * asked for, and controls picked by task kind. The caller supplies the controls container, not the
 * base class. A caller first uses the six-argument setTask, which fills the base view and then
 * builds map or regular preview controls. After that, showInstructionsButtonSetup may be called
 * from any thread to reveal the button.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.resources.dynamicpricing.SkillDynamicPricingData;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup;
import com.yandex.dalveto.androidapp.tasks.control.ControlsContainer;
import com.yandex.dalveto.androidapp.tasks.control.MapTaskPreviewControls;
import com.yandex.dalveto.androidapp.tasks.control.RegularTaskPreviewControls;
import com.yandex.dalveto.androidapp.tasks.control.TaskControls;
import com.yandex.dalveto.androidapp.tasks.taskitem.callbacks.Callbacks;
import com.yandex.dalveto.androidapp.utils.Optional;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.ThreadUtils;

import java.util.List;

/**
 * Implementation of taskItemView which shows a task preview with its controls and an instructions button.
 */
public class PreviewTaskItemView extends TaskItemView {
    /**
     * Wrapper whose visibility decides whether the instructions button is shown.
     */
    private final ConstraintLayout mInstructionsLayout;
    private final Button mInstructionsButton;

    /**
     * Container the preview controls are placed in, given from outside rather than taken from the
     * inflated layout.
     */
    private final ControlsContainer mControlsContainer;

    /**
     * The lookups below use the inherited view field, so they only work after the super call has
     * set it.
     */
    public PreviewTaskItemView(Context context, Callbacks callbacks, ControlsContainer controlsContainer) {
        super(context, callbacks, true);
        mInstructionsLayout = view.findViewById(R.id.instructions_layout);
        mInstructionsButton = mInstructionsLayout.findViewById(R.id.instructions_button);
        this.mControlsContainer = controlsContainer;

        setCardElevationAndRadius();
    }

    /**
     * Drops the card's compat padding, corner-overlap padding, elevation and corner radius so the
     * preview looks flat.
     */
    private void setCardElevationAndRadius() {
        setUseCompatPadding(false);
        setPreventCornerOverlap(false);
        setCardElevation(0);
        setRadius(0);
    }

    /**
     * A new controls object is made on every call, so repeated setTask calls build fresh controls
     * each time.
     */
    protected TaskControls initControls(boolean isMapTask) {
        return isMapTask ?
                new MapTaskPreviewControls(getContext(), mControlsContainer, callbacks) :
                new RegularTaskPreviewControls(getContext(), mControlsContainer, callbacks);
    }

    public void setTask(
            TaskSuitePoolsGroup group,
            TaskSuiteData taskSuiteData,
            AssignmentExecution currentAssignment,
            List<Optional<SkillDynamicPricingData>> optionalSkillDynamicPricingData,
            Integer taskSuiteReward,
            String filledPoolId
    ) {
        // The base class fills in the common task content first; the preview controls are then set
        // up with the same data plus filledPoolId, which only this overload receives.
        setTask(group, taskSuiteData, currentAssignment, optionalSkillDynamicPricingData, taskSuiteReward);

        initControls(group.isMapTask()).init(group, taskSuiteData, currentAssignment, taskSuiteReward, filledPoolId);
    }

    /**
     * Posting through runInUi lets background code call this safely; a later call replaces the
     * click listener, and nothing here hides the layout again.
     */
    public void showInstructionsButtonSetup(View.OnClickListener listener) {
        ThreadUtils.runInUi(() -> {
            mInstructionsLayout.setVisibility(VISIBLE);
            mInstructionsButton.setOnClickListener(listener);
        });
    }
}
