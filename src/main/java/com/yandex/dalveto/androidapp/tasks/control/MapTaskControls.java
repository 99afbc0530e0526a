/*
 * Supplies task-item controls for map tasks. One reserved-controls layout is built once from the
 * factory and reconfigured for each reserved assignment, and its root view is returned. The click
 * listeners capture the given pool and assignment and forward to the callbacks inherited from
 * TaskControls. Available tasks get no controls here, because getTaskControls returns null.
 */
package com.yandex.dalveto.androidapp.tasks.control;

import android.content.Context;
import android.view.View;

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.tasks.control.view.ReservedControl;
import com.yandex.dalveto.androidapp.tasks.taskitem.callbacks.Callbacks;

public class MapTaskControls extends TaskControls {

    private final ReservedControl mReservedControl;
    public MapTaskControls(Context context, ControlsContainer controlsContainer, Callbacks callbacks) {
        super(context, controlsContainer, callbacks);
        mReservedControl = ItemControlsFactory.buildReserved(context);
    }

    @Override
    protected View getReservedTaskControls(final TaskSuitePool pool, final AssignmentExecution assignmentExecution) {
        mReservedControl.setResumeButtonListener(view -> mCallbacks.onResumeTaskClick(pool, assignmentExecution.getId()));
        mReservedControl.setIsTraining(pool.getTrainingDetails().isTraining());
        mReservedControl.setInstructionsButtonListener(view -> mCallbacks.onShowInstruction(pool.getPoolId()));
        mReservedControl.setHasInstructions(pool.getLightweightTec().hasInstructions());
        return mReservedControl.getControls();
    }

    @Override
    protected View getTaskControls(final TaskSuitePoolsGroup group, final String suiteId, final Integer quota, final String meta) {
        return null;
    }

}
