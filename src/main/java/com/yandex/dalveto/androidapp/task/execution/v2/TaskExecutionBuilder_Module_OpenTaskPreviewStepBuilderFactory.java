/*
 * Turns a TaskExecutionRouter into a StepBuilder through
 * TaskExecutionBuilder.Module.openTaskPreviewStepBuilder(). The constructor and create() only
 * store the router Provider, which is read when get() runs.
 */
package com.yandex.dalveto.androidapp.task.execution.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskExecutionBuilder_Module_OpenTaskPreviewStepBuilderFactory implements Factory<StepBuilder> {
    private final Provider<TaskExecutionRouter> routerProvider;

    public TaskExecutionBuilder_Module_OpenTaskPreviewStepBuilderFactory(Provider<TaskExecutionRouter> routerProvider) {
        this.routerProvider = routerProvider;
    }

    @Override
    public StepBuilder get() {
        return openTaskPreviewStepBuilder(routerProvider.get());
    }

    public static TaskExecutionBuilder_Module_OpenTaskPreviewStepBuilderFactory create(Provider<TaskExecutionRouter> routerProvider) {
        return new TaskExecutionBuilder_Module_OpenTaskPreviewStepBuilderFactory(routerProvider);
    }

    public static StepBuilder openTaskPreviewStepBuilder(TaskExecutionRouter taskExecutionRouter) {
        // Can be called without a factory instance when a router is already at hand. A null module
        // result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(TaskExecutionBuilder.Module.openTaskPreviewStepBuilder(taskExecutionRouter));
    }
}
