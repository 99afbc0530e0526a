/*
 * Supplies a StepBuilder from TaskExecutionBuilder.Module.openAvailableMapTasksStepBuilder(),
 * whose only input is the TaskExecutionRouter. The router is fetched from its Provider on each
 * get(), not when the factory is constructed.
 */
package com.yandex.dalveto.androidapp.task.execution.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskExecutionBuilder_Module_OpenAvailableMapTasksStepBuilderFactory implements Factory<StepBuilder> {
    private final Provider<TaskExecutionRouter> routerProvider;

    public TaskExecutionBuilder_Module_OpenAvailableMapTasksStepBuilderFactory(Provider<TaskExecutionRouter> routerProvider) {
        this.routerProvider = routerProvider;
    }

    @Override
    public StepBuilder get() {
        // Every call builds a StepBuilder through the module again, and this factory caches
        // nothing. Whether the router is reused depends on routerProvider.
        return openAvailableMapTasksStepBuilder(routerProvider.get());
    }

    public static TaskExecutionBuilder_Module_OpenAvailableMapTasksStepBuilderFactory create(Provider<TaskExecutionRouter> routerProvider) {
        return new TaskExecutionBuilder_Module_OpenAvailableMapTasksStepBuilderFactory(routerProvider);
    }

    public static StepBuilder openAvailableMapTasksStepBuilder(TaskExecutionRouter taskExecutionRouter) {
        return Preconditions.checkNotNullFromProvides(TaskExecutionBuilder.Module.openAvailableMapTasksStepBuilder(taskExecutionRouter));
    }
}
