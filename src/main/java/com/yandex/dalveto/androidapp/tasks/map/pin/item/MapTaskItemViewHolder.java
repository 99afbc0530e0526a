/*
 * Shows one task suite row of the map list: title, description, assignment status, a blocking
 * loading overlay and a controls area. Child views are found once at construction. A TaskControls
 * set is built from the callbacks with separate controls for available, reserved, finishing and
 * pending states. setTask fills the text and status and toggles the overlay. It then passes the
 * pool (as a group), suite data, execution and quota, together with the controls container, to the
 * controls' bind.
 */
package com.yandex.dalveto.androidapp.tasks.map.pin.item;

import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.BaseViewHolder;
import com.yandex.dalveto.androidapp.common.LoadingView;
import com.yandex.dalveto.androidapp.core.utils.ViewUtils;
import com.yandex.dalveto.androidapp.resources.map.balloon.BalloonTaskSuite;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.tasks.common.assignmentstatus.StatusViewGroupImpl;
import com.yandex.dalveto.androidapp.tasks.common.views.SelfhiddingTextView;
import com.yandex.dalveto.androidapp.tasks.control.ControlsContainer;
import com.yandex.dalveto.androidapp.tasks.control.ItemControlsFactory;
import com.yandex.dalveto.androidapp.tasks.control.TaskControls;
import com.yandex.dalveto.androidapp.tasks.control.view.AvailableControls;
import com.yandex.dalveto.androidapp.tasks.control.view.FinishingControls;
import com.yandex.dalveto.androidapp.tasks.control.view.PendingControls;
import com.yandex.dalveto.androidapp.tasks.control.view.ReservedControls;
import com.yandex.dalveto.androidapp.tasks.taskitem.TaskControlsImpl;
import com.yandex.dalveto.androidapp.tasks.taskitem.TaskSuiteData;

import h.g.a.b.i.g.a;

public final class MapTaskItemViewHolder extends BaseViewHolder {
    private final CardView cardView;
    private final ControlsContainer controlsContainer;
    private final SelfhiddingTextView title;
    private final SelfhiddingTextView description;
    private final StatusViewGroupImpl statusView;
    private final LoadingView loadingView;
    private final TaskControls taskControls;

    public MapTaskItemViewHolder(final View view, final MapTaskCallbacks callbacks) {
        super(view);

        cardView =  view.findViewById(R.id.card_view);
        controlsContainer = view.findViewById(R.id.controls_container);
        title = view.findViewById(R.id.title);
        statusView = view.findViewById(R.id.status_layout);
        description = view.findViewById(R.id.description);
        loadingView = view.findViewById(R.id.blocking_loading);

        Context context = view.getContext();
        taskControls = createTaskControls(context, callbacks);
    }

    /**
     * The callback actions are fetched here, once per holder, so a recycled holder keeps the
     * actions it was created with.
     */
    private TaskControls createTaskControls(final Context context, final MapTaskCallbacks callbacks) {
        final AvailableControls available = ItemControlsFactory.buildMapAvailable(
                context,
                callbacks.reserveTaskAction(),
                callbacks.takeTaskAction()
        );

        final ReservedControls reserved = ItemControlsFactory.buildMapReserved(
                context,
                callbacks.resumeTaskAction(),
                callbacks.getDirectionsAction()
        );
        // Finishing controls take only the context and receive no actions.
        final FinishingControls finishing = ItemControlsFactory.buildTaskFinishingControls(context);
        final PendingControls pending = ItemControlsFactory.buildTaskPendingControls(
                context,
                callbacks.returnToActiveAction(),
                callbacks.taskSubmitAction()
        );
        return new TaskControlsImpl(
                available,
                reserved,
                finishing,
                pending
        );
    }

    public final void setRadius(float radius) {
        // Skips the call when a recycled card already has the requested radius.
        if (cardView.getRadius() != radius) {
            cardView.setRadius(radius);
        }
    }

    public final void setTask(
        final TaskSuitePool taskSuitePool,
        final BalloonTaskSuite taskSuiteData,
        final AssignmentExecution executionData,
        final Integer quotaLeft,
        final boolean blockInteraction
     ) {
        title.init(a.a(taskSuiteData.getTaskSuiteTitle()));
        description.init(a.a(taskSuiteData.getTaskSuiteDescription()));

        // A null execution binds the status view with null, the no-assignment case.
        statusView.bind(executionData != null ? executionData.toLightweightDoneAssignment() : null);

        // The visible/gone transformer turns the flag into the overlay's visibility.
        ViewUtils.updateVisibility(loadingView, ViewUtils.getVISIBLE_GONE_TRANSFORMER().invoke(blockInteraction));

        bindControls(
                taskSuitePool,
                taskSuiteData.toTaskSuiteData(),
                executionData,
                quotaLeft
        );
    }

    private void bindControls(
            final TaskSuitePool taskSuitePool,
            final TaskSuiteData taskSuiteData,
            final AssignmentExecution executionData,
            final Integer quotaLeft
    ) {
        // The pool is wrapped into a TaskSuitePoolsGroup because the controls bind against a group
        // rather than a single pool.
        taskControls.bind(
                controlsContainer,
                TaskSuitePoolsGroup.Companion.fromPool(taskSuitePool),
                taskSuiteData,
                executionData,
                quotaLeft
        );
    }
}
