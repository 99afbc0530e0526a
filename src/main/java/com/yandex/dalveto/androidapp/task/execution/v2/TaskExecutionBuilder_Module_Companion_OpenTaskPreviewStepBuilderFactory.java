package com.yandex.dalveto.androidapp.task.execution.v2;

import di.Factory;
import di.Preconditions;

import provider.Provider2;

/**
 * Produces the task-preview StepBuilder. The router is resolved on each get() and never stored.
 */
public final class TaskExecutionBuilder_Module_Companion_OpenTaskPreviewStepBuilderFactory implements Factory<StepBuilder> {
    private final Provider2<TaskExecutionRouter> routerProvider;

    public TaskExecutionBuilder_Module_Companion_OpenTaskPreviewStepBuilderFactory(Provider2<TaskExecutionRouter> routerProvider) {
        this.routerProvider = routerProvider;
    }

    public static TaskExecutionBuilder_Module_Companion_OpenTaskPreviewStepBuilderFactory create(Provider2<TaskExecutionRouter> routerProvider) {
        return new TaskExecutionBuilder_Module_Companion_OpenTaskPreviewStepBuilderFactory(routerProvider);
    }

    public static StepBuilder openTaskPreviewStepBuilder(TaskExecutionRouter router) {
        // Rejects a null result from the module companion rather than returning it.
        return Preconditions.checkNotNullFromProvides(TaskExecutionBuilder.Module.Companion.openTaskPreviewStepBuilder(router));
    }

    @Override // provider.Provider2
    public StepBuilder get() {
        return openTaskPreviewStepBuilder(this.routerProvider.get());
    }
}
