/*
 * Supplies the Workspace model object to Dagger; get forwards to the static getWorkspace with the
 * module held since construction.
 */
package com.yandex.dalveto.androidapp.task.workspace.di;

import com.yandex.dalveto.androidapp.task.workspace.model.impl.Workspace;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskWorkspaceServicesViewModule_GetWorkspaceFactory implements Factory<Workspace> {
    private final TaskWorkspaceServicesViewModule module;

    public TaskWorkspaceServicesViewModule_GetWorkspaceFactory(TaskWorkspaceServicesViewModule module) {
        this.module = module;
    }

    public static TaskWorkspaceServicesViewModule_GetWorkspaceFactory create(TaskWorkspaceServicesViewModule module) {
        return new TaskWorkspaceServicesViewModule_GetWorkspaceFactory(module);
    }

    /**
     * Each call invokes the module again and runs the result through a not-null check, so a null
     * Workspace raises an exception here rather than at the point of use.
     */
    public static Workspace getWorkspace(TaskWorkspaceServicesViewModule instance) {
        Workspace workspace = instance.getWorkspace();
        Preconditions.checkNotNullFromProvides(workspace);
        return workspace;
    }

    @Override
    public Workspace get() {
        return getWorkspace(module);
    }
}
