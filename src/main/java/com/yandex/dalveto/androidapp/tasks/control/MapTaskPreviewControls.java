/*
 * Supplies preview controls for map tasks using two views built once in the constructor. A single
 * resume button covers reserved assignments, and an open-map button covers available ones. Each
 * call reuses the same view object, replaces its listener with a lambda bound to the current pool
 * or group, and returns the root layout.
 */
package com.yandex.dalveto.androidapp.tasks.control;

import android.content.Context;
import android.view.View;

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.tasks.control.view.OpenMapControl;
import com.yandex.dalveto.androidapp.tasks.control.view.ReservedControlSingle;
import com.yandex.dalveto.androidapp.tasks.taskitem.callbacks.Callbacks;

public class MapTaskPreviewControls extends TaskControls {

    private final OpenMapControl mOpenMapControl;
    private final ReservedControlSingle mReservedControlSingle;


    public MapTaskPreviewControls(Context context, ControlsContainer controlsContainer, Callbacks callbacks) {
        super(context, controlsContainer, callbacks);
        mOpenMapControl = ItemControlsFactory.buildOpenMap(context);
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
        mOpenMapControl.setOpenMapButtonListener(view -> mCallbacks.onChooseMapTaskClick(group));
        return mOpenMapControl.getControls();
    }
}
