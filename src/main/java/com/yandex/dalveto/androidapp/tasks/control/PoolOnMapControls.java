/*
 * Builds the controls for a pool pinned on the map. Reserved assignments get a layout with resume
 * and get-directions buttons, and available tasks get one with reserve and take buttons. Both
 * views are built once and reused, and each call rebinds their listeners to the current pool,
 * group and suite. For available tasks, the quota decides whether the buttons act or only report
 * an exhausted quota.
 */
package com.yandex.dalveto.androidapp.tasks.control;

import android.content.Context;
import android.view.View;

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.tasks.control.view.MapAvailableControl;
import com.yandex.dalveto.androidapp.tasks.control.view.MapReservedControl;
import com.yandex.dalveto.androidapp.tasks.taskitem.callbacks.Callbacks;

public class PoolOnMapControls extends TaskControls {

    private final MapReservedControl mapReservedControl;
    private final MapAvailableControl mapAvailableControl;

    public PoolOnMapControls(Context context,
                             ControlsContainer controlsContainer,
                             Callbacks callbacks) {
        super(context, controlsContainer, callbacks);
        mapReservedControl = ItemControlsFactory.buildMapReserved(context);
        mapAvailableControl = ItemControlsFactory.buildMapAvailable(context);
    }

    @Override
    protected View getReservedTaskControls(final TaskSuitePool pool,
                                           final AssignmentExecution assignmentExecution) {
        mapReservedControl.setResumeButtonListener(view -> mCallbacks.onResumeTaskClick(pool,
                assignmentExecution.getId()));

        // The constant "pin_tasks_list" is passed unchanged to the callback alongside the whole
        // assignment execution.
        mapReservedControl.setGetDirectionsButtonListener(view -> mCallbacks
                .onGetDirectionsButtonClick(assignmentExecution, "pin_tasks_list"));

        return mapReservedControl.getControls();
    }

    @Override
    protected View getTaskControls(final TaskSuitePoolsGroup group,
                                   final String suiteId,
                                   final Integer quota,
                                   final String meta) {
        // A null quota counts as available. For example, a quota of null or 3 enables both
        // actions, while 0 or -1 sends both buttons to onExhaustedQuotaClick with the group's
        // project id.
        boolean isQuotaAvailable = quota == null || quota > 0;

        // Both the reserve and take actions target the group's first pool only, together with the
        // given suiteId.
        mapAvailableControl.setReserveButtonListener(isQuotaAvailable ?
                view -> mCallbacks.onReserveClick(group.getFirstPool(), suiteId) : view -> mCallbacks
                .onExhaustedQuotaClick(group.getProjectId()));

        mapAvailableControl.setTakeButtonListener(isQuotaAvailable ?
                view -> mCallbacks.onTakeTaskClick(group.getFirstPool(), suiteId,
                        meta) : view -> mCallbacks.onExhaustedQuotaClick(group.getProjectId()));

        return mapAvailableControl.getControls();
    }
}
