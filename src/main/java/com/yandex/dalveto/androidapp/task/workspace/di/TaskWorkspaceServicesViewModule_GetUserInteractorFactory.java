/*
 * Supplies a UserInteractor to the Dagger graph: get passes the module held since construction to
 * the static getUserInteractor, which calls the module's provider method and rejects a null
 * result.
 */
package com.yandex.dalveto.androidapp.task.workspace.di;

import com.yandex.dalveto.androidapp.task.workspace.UserInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskWorkspaceServicesViewModule_GetUserInteractorFactory implements Factory<UserInteractor> {
    private final TaskWorkspaceServicesViewModule module;

    public TaskWorkspaceServicesViewModule_GetUserInteractorFactory(TaskWorkspaceServicesViewModule module) {
        this.module = module;
    }

    public static TaskWorkspaceServicesViewModule_GetUserInteractorFactory create(TaskWorkspaceServicesViewModule module) {
        return new TaskWorkspaceServicesViewModule_GetUserInteractorFactory(module);
    }

    /**
     * Static so the graph can call the provider without a factory instance; a null from the module
     * throws here instead of being injected into a consumer.
     */
    public static UserInteractor getUserInteractor(TaskWorkspaceServicesViewModule instance) {
        UserInteractor userInteractor = instance.getUserInteractor();
        Preconditions.checkNotNullFromProvides(userInteractor);
        return userInteractor;
    }

    @Override
    public UserInteractor get() {
        return getUserInteractor(module);
    }
}
