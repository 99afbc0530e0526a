/*
 * Gives a StepBuilder from TaskExecutionBuilder.Module.suggestMapTaskStepBuilder(), taking the
 * TaskExecutionRouter from routerProvider at each get(). It has the same shape as the other
 * router-only StepBuilder factories here.
 */
package com.yandex.dalveto.androidapp.task.execution.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskExecutionBuilder_Module_SuggestMapTaskStepBuilderFactory implements Factory<StepBuilder> {
    private final Provider<TaskExecutionRouter> routerProvider;

    public TaskExecutionBuilder_Module_SuggestMapTaskStepBuilderFactory(Provider<TaskExecutionRouter> routerProvider) {
        this.routerProvider = routerProvider;
    }

    @Override
    public StepBuilder get() {
        return suggestMapTaskStepBuilder(routerProvider.get());
    }

    public static TaskExecutionBuilder_Module_SuggestMapTaskStepBuilderFactory create(Provider<TaskExecutionRouter> routerProvider) {
        return new TaskExecutionBuilder_Module_SuggestMapTaskStepBuilderFactory(routerProvider);
    }

    public static StepBuilder suggestMapTaskStepBuilder(TaskExecutionRouter taskExecutionRouter) {
        // Non-null results pass through unchanged, and a null one throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(TaskExecutionBuilder.Module.suggestMapTaskStepBuilder(taskExecutionRouter));
    }
}
