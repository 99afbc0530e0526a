/*
 * Implements the worker calls of TasksListModel by delegating to an abstract Worker and
 * AssignmentManager; subclasses supply these and getOptimalMarketName.
 */
package com.yandex.dalveto.androidapp.tasks.common.tasklist;

import android.os.Bundle;

import com.yandex.dalveto.androidapp.resources.Worker;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;

public abstract class TasksListModelImpl implements TasksListModel {
    @Override
    public String getUserName() {
        return getWorker().getDisplayName();
    }

    @Override
    public boolean isWorkerHasSystemBan() {
        return getWorker().hasSystemBan();
    }

    @Override
    public void scheduleAssignmentsSync() {
        getAssignmentManager().scheduleSync(false);
    }

    protected abstract Worker getWorker();

    protected abstract AssignmentManager getAssignmentManager();

    /**
     * Returns a new empty Bundle on each call unless a subclass overrides it.
     */
    protected Bundle getState() {
        return new Bundle();
    }
}
