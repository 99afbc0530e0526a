/*
 * Supplies preview controls for regular tasks from two views built once: a take-button layout for
 * available tasks and a resume-button layout for reserved assignments. Each call rebinds the
 * chosen view's listener and training flag to the current data, then returns its root view. Clicks
 * are forwarded to the callbacks inherited from TaskControls.
 */
package com.yandex.dalveto.androidapp.tasks.control;

import android.content.Context;
import android.view.View;

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.tasks.control.view.ReservedControlSingle;
import com.yandex.dalveto.androidapp.tasks.taskitem.callbacks.Callbacks;

public class RegularTaskPreviewControls extends TaskControls {

    private final AvailableControlSingle mAvailableControlSingle;
    private final ReservedControlSingle mReservedControlSingle;


    public RegularTaskPreviewControls(Context context, ControlsContainer controlsContainer, Callbacks callbacks) {
        super(context, controlsContainer, callbacks);
        mAvailableControlSingle = ItemControlsFactory.buildAvailableSingle(context);
        mReservedControlSingle = ItemControlsFactory.buildReservedSingle(context);
    }

    @Override
    protected View getReservedTaskControls(final TaskSuitePool pool, final AssignmentExecution assignmentExecution) {
        mReservedControlSingle.setResumeButtonListener(view -> mCallbacks.onResumeTaskClick(pool, assignmentExecution.getId()));
        mReservedControlSingle.setIsTraining(pool.getTrainingDetails().isTraining());
        return mReservedControlSingle.getControls();
    }

    @Override
    protected View getTaskControls(final TaskSuitePoolsGroup group, final String suiteId, final Integer quota, final String meta) {
        mAvailableControlSingle.setTakeButtonListener(view -> mCallbacks.onTakeTaskClick(group.getFirstPool(), suiteId, meta));
        mAvailableControlSingle.setIsTraining(group.getTrainingDetails().isTraining());
        return mAvailableControlSingle.getControls();
    }

}
