/*
 * Creates the StepBuilder that requests a map task suggestion. The module companion builds it from
 * a TaskExecutionRouter supplied through the injected provider, and a null from the module method
 * becomes a NullPointerException.
 */
package com.yandex.dalveto.androidapp.task.execution.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskExecutionBuilder_Module_Companion_RequestMapTaskSuggestionStepBuilderFactory implements Factory<StepBuilder> {
    private final Provider<TaskExecutionRouter> routerProvider;

    public TaskExecutionBuilder_Module_Companion_RequestMapTaskSuggestionStepBuilderFactory(Provider<TaskExecutionRouter> routerProvider) {
        this.routerProvider = routerProvider;
    }

    public static TaskExecutionBuilder_Module_Companion_RequestMapTaskSuggestionStepBuilderFactory create(Provider<TaskExecutionRouter> routerProvider) {
        return new TaskExecutionBuilder_Module_Companion_RequestMapTaskSuggestionStepBuilderFactory(routerProvider);
    }

    public static StepBuilder requestMapTaskSuggestionStepBuilder(TaskExecutionRouter router) {
        return Preconditions.checkNotNullFromProvides(TaskExecutionBuilder.Module.Companion.requestMapTaskSuggestionStepBuilder(router));
    }

    @Override // provider.Provider2
    public StepBuilder get() {
        // Every call resolves the router and asks the module for a new result, with no caching
        // inside this factory.
        return requestMapTaskSuggestionStepBuilder(this.routerProvider.get());
    }
}
