/*
 * Supplies controls for regular task items. A single ReservedControl from the factory is reused
 * for every reserved assignment: each call rebinds its resume and instructions buttons to the
 * given pool and assignment id, then returns its root view. Clicks go to the inherited callbacks,
 * and available tasks get null from getTaskControls.
 */
package com.yandex.dalveto.androidapp.tasks.control;

import android.content.Context;
import android.view.View;

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.tasks.control.view.ReservedControl;
import com.yandex.dalveto.androidapp.tasks.taskitem.callbacks.Callbacks;

public class RegularTaskControls extends TaskControls {

    private final ReservedControl mReservedControl;

    public RegularTaskControls(Context context, ControlsContainer controlsContainer, Callbacks callbacks) {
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
