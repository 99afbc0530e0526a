package com.yandex.dalveto.androidapp.task.execution.v2;

import di.Factory;
import di.Preconditions;

import provider.Provider2;

/**
 * Produces the map-task suggestion StepBuilder. The router is fetched on each get() and never
 * held.
 */
public final class TaskExecutionBuilder_Module_Companion_SuggestMapTaskStepBuilderFactory implements Factory<StepBuilder> {
    private final Provider2<TaskExecutionRouter> routerProvider;

    public TaskExecutionBuilder_Module_Companion_SuggestMapTaskStepBuilderFactory(Provider2<TaskExecutionRouter> routerProvider) {
        this.routerProvider = routerProvider;
    }

    public static TaskExecutionBuilder_Module_Companion_SuggestMapTaskStepBuilderFactory create(Provider2<TaskExecutionRouter> routerProvider) {
        return new TaskExecutionBuilder_Module_Companion_SuggestMapTaskStepBuilderFactory(routerProvider);
    }

    public static StepBuilder suggestMapTaskStepBuilder(TaskExecutionRouter router) {
        // Rejects a null from the module companion rather than returning it.
        return Preconditions.checkNotNullFromProvides(TaskExecutionBuilder.Module.Companion.suggestMapTaskStepBuilder(router));
    }

    @Override // provider.Provider2
    public StepBuilder get() {
        return suggestMapTaskStepBuilder(this.routerProvider.get());
    }
}
