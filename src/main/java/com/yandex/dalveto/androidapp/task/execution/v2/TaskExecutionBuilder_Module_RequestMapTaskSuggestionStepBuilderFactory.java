/*
 * Creates a StepBuilder via TaskExecutionBuilder.Module.requestMapTaskSuggestionStepBuilder(),
 * passing the TaskExecutionRouter that routerProvider supplies at get() time. The static method
 * can also be called directly with a router already in hand.
 */
package com.yandex.dalveto.androidapp.task.execution.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskExecutionBuilder_Module_RequestMapTaskSuggestionStepBuilderFactory implements Factory<StepBuilder> {
    private final Provider<TaskExecutionRouter> routerProvider;

    public TaskExecutionBuilder_Module_RequestMapTaskSuggestionStepBuilderFactory(Provider<TaskExecutionRouter> routerProvider) {
        this.routerProvider = routerProvider;
    }

    @Override
    public StepBuilder get() {
        return requestMapTaskSuggestionStepBuilder(routerProvider.get());
    }

    public static TaskExecutionBuilder_Module_RequestMapTaskSuggestionStepBuilderFactory create(Provider<TaskExecutionRouter> routerProvider) {
        return new TaskExecutionBuilder_Module_RequestMapTaskSuggestionStepBuilderFactory(routerProvider);
    }

    public static StepBuilder requestMapTaskSuggestionStepBuilder(TaskExecutionRouter taskExecutionRouter) {
        // Fails fast with NullPointerException when the module method returns null, so callers of
        // get() never receive null.
        return Preconditions.checkNotNullFromProvides(TaskExecutionBuilder.Module.requestMapTaskSuggestionStepBuilder(taskExecutionRouter));
    }
}
