/*
 * Card row for one task suite on a map pin. It fills the title, description and reserved
 * attributes from a balloon task suite and builds map-specific controls for the suite's pool.
 * setCallbacks must come before setTask, because setTask creates the controls with whatever
 * callbacks are held at that moment. Each setTask call looks its views up by id and creates a
 * fresh controls instance, so a reused view is fully rebound.
 */
package com.yandex.dalveto.androidapp.tasks.map.pin.item;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.resources.map.balloon.BalloonTaskSuite;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.tasks.common.views.ReservedAttributesLayout;
import com.yandex.dalveto.androidapp.tasks.common.views.SelfhiddingTextView;
import com.yandex.dalveto.androidapp.tasks.control.ControlsContainer;
import com.yandex.dalveto.androidapp.tasks.control.PoolOnMapControls;
import com.yandex.dalveto.androidapp.tasks.control.TaskControls;
import com.yandex.dalveto.androidapp.tasks.taskitem.TaskSuiteData;
import com.yandex.dalveto.androidapp.tasks.taskitem.callbacks.Callbacks;

public class MapTaskItemView extends LinearLayout {

    /**
     * Replaced on every setTask call; holds the controls built for the current task.
     */
    private TaskControls taskControls;
    private Callbacks callbacks;

    public MapTaskItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Wraps the single pool in a group through TaskSuitePoolsGroup.fromPool, because the controls'
     * init takes a group.
     */
    private void initControls(TaskSuitePool taskSuitePool,
                              TaskSuiteData taskSuiteData,
                              AssignmentExecution assignmentExecution,
                              Integer quotaLeft) {
        ControlsContainer controlsContainer = findViewById(R.id.controls_container);
        taskControls = new PoolOnMapControls(getContext(), controlsContainer, callbacks);
        TaskSuitePoolsGroup taskSuitePoolsGroup = TaskSuitePoolsGroup.fromPool(taskSuitePool);
        taskControls.init(
                taskSuitePoolsGroup,
                taskSuiteData,
                assignmentExecution,
                quotaLeft
        );
    }

    /**
     * Only affects controls created by later setTask calls; controls already built keep the
     * callbacks they were given.
     */
    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Does nothing when the inflated layout has no card_view, so this view also works with layouts
     * that have no card.
     */
    public void setRadius(float radius) {
        CardView cardView = findViewById(R.id.card_view);
        if (cardView != null) {
            cardView.setRadius(radius);
        }
    }

    /**
     * quotaLeft is a boxed Integer and is forwarded unchanged, so a null quota reaches the
     * controls' init as null.
     */
    public void setTask(TaskSuitePool taskSuitePool,
                        BalloonTaskSuite balloonTaskSuite,
                        AssignmentExecution assignmentExecution,
                        Integer quotaLeft) {
        SelfhiddingTextView titleTextView = findViewById(R.id.title);
        ReservedAttributesLayout taskReservedAttrsLayout = findViewById(R.id.reserved_attrs);
        SelfhiddingTextView descriptionTextView = findViewById(R.id.description);
        titleTextView.init(balloonTaskSuite.getTaskSuiteTitle());
        descriptionTextView.init(balloonTaskSuite.getTaskSuiteDescription());
        taskReservedAttrsLayout.init(assignmentExecution);
        // The controls receive the balloon suite converted to TaskSuiteData, while the texts above
        // are read from the suite directly.
        initControls(
                taskSuitePool,
                balloonTaskSuite.toTaskSuiteData(),
                assignmentExecution,
                quotaLeft);
    }
}
