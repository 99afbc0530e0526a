package com.yandex.dalveto.androidapp.task.execution.v2;

import di.Factory;
import di.Preconditions;

import provider.Provider2;

public final class TaskExecutionBuilder_Module_Companion_OpenAvailableMapTasksStepBuilderFactory implements Factory<StepBuilder> {
    /**
     * Held as a provider rather than an instance, so the router is resolved only when get() runs.
     */
    private final Provider2<TaskExecutionRouter> routerProvider;

    public TaskExecutionBuilder_Module_Companion_OpenAvailableMapTasksStepBuilderFactory(Provider2<TaskExecutionRouter> routerProvider) {
        this.routerProvider = routerProvider;
    }

    public static TaskExecutionBuilder_Module_Companion_OpenAvailableMapTasksStepBuilderFactory create(Provider2<TaskExecutionRouter> routerProvider) {
        return new TaskExecutionBuilder_Module_Companion_OpenAvailableMapTasksStepBuilderFactory(routerProvider);
    }

    public static StepBuilder openAvailableMapTasksStepBuilder(TaskExecutionRouter router) {
        // A null from the module method is rejected here.
        return Preconditions.checkNotNullFromProvides(TaskExecutionBuilder.Module.Companion.openAvailableMapTasksStepBuilder(router));
    }

    @Override // provider.Provider2
    public StepBuilder get() {
        return openAvailableMapTasksStepBuilder(this.routerProvider.get());
    }
}
