/*
 * Supplies the RequestIndicationStrategy to Dagger by calling the module's
 * requestIndicationStrategry on every get.
 */
package com.yandex.dalveto.androidapp.task.workspace.di;

import com.yandex.dalveto.androidapp.workspace.services.file.RequestIndicationStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds only the module reference and keeps no copy of the strategy between calls.
 */
public final class TaskWorkspaceServicesViewModule_RequestIndicationStrategryFactory implements Factory<RequestIndicationStrategy> {
    private final TaskWorkspaceServicesViewModule module;

    public TaskWorkspaceServicesViewModule_RequestIndicationStrategryFactory(TaskWorkspaceServicesViewModule module) {
        this.module = module;
    }

    public static TaskWorkspaceServicesViewModule_RequestIndicationStrategryFactory create(TaskWorkspaceServicesViewModule module) {
        return new TaskWorkspaceServicesViewModule_RequestIndicationStrategryFactory(module);
    }

    /**
     * The graph may call this static form directly with a module instance; it throws when the
     * module returns null, so consumers never receive a null strategy.
     */
    public static RequestIndicationStrategy requestIndicationStrategry(TaskWorkspaceServicesViewModule instance) {
        RequestIndicationStrategy strategy = instance.requestIndicationStrategry();
        Preconditions.checkNotNullFromProvides(strategy);
        return strategy;
    }

    @Override
    public RequestIndicationStrategy get() {
        return requestIndicationStrategry(module);
    }
}
