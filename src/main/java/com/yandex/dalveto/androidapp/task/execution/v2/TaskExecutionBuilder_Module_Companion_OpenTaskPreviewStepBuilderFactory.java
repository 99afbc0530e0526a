/*
 * Supplies the task-preview StepBuilder by passing a TaskExecutionRouter to the module companion's
 * openTaskPreviewStepBuilder method and null-checking the result.
 */
package com.yandex.dalveto.androidapp.task.execution.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskExecutionBuilder_Module_Companion_OpenTaskPreviewStepBuilderFactory implements Factory<StepBuilder> {
    private final Provider<TaskExecutionRouter> routerProvider;

    public TaskExecutionBuilder_Module_Companion_OpenTaskPreviewStepBuilderFactory(Provider<TaskExecutionRouter> routerProvider) {
        this.routerProvider = routerProvider;
    }

    public static TaskExecutionBuilder_Module_Companion_OpenTaskPreviewStepBuilderFactory create(Provider<TaskExecutionRouter> routerProvider) {
        return new TaskExecutionBuilder_Module_Companion_OpenTaskPreviewStepBuilderFactory(routerProvider);
    }

    /**
     * Static entry point for callers that already hold a router. get() routes through it, so both
     * paths share the same non-null check and fail with NullPointerException on a null result.
     */
    public static StepBuilder openTaskPreviewStepBuilder(TaskExecutionRouter router) {
        return Preconditions.checkNotNullFromProvides(TaskExecutionBuilder.Module.Companion.openTaskPreviewStepBuilder(router));
    }

    @Override // provider.Provider2
    public StepBuilder get() {
        return openTaskPreviewStepBuilder(this.routerProvider.get());
    }
}
