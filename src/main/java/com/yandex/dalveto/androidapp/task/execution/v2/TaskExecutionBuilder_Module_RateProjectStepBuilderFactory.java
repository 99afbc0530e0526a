/*
 * Yields a StepBuilder from TaskExecutionBuilder.Module.rateProjectStepBuilder(). Its only
 * dependency is the TaskExecutionRouter, drawn from routerProvider on each get().
 */
package com.yandex.dalveto.androidapp.task.execution.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskExecutionBuilder_Module_RateProjectStepBuilderFactory implements Factory<StepBuilder> {
    /**
     * Kept unresolved, so constructing this factory never forces a router to be built.
     */
    private final Provider<TaskExecutionRouter> routerProvider;

    public TaskExecutionBuilder_Module_RateProjectStepBuilderFactory(Provider<TaskExecutionRouter> routerProvider) {
        this.routerProvider = routerProvider;
    }

    @Override
    public StepBuilder get() {
        return rateProjectStepBuilder(routerProvider.get());
    }

    public static TaskExecutionBuilder_Module_RateProjectStepBuilderFactory create(Provider<TaskExecutionRouter> routerProvider) {
        return new TaskExecutionBuilder_Module_RateProjectStepBuilderFactory(routerProvider);
    }

    public static StepBuilder rateProjectStepBuilder(TaskExecutionRouter taskExecutionRouter) {
        // checkNotNullFromProvides returns a non-null module result unchanged and throws
        // NullPointerException when the result is null.
        return Preconditions.checkNotNullFromProvides(TaskExecutionBuilder.Module.rateProjectStepBuilder(taskExecutionRouter));
    }
}
