/*
 * Wraps TaskExecutionBuilder.Module.requestNextAssignmentStepBuilder() as a factory. Each get()
 * asks routerProvider for a TaskExecutionRouter and passes it to the module to obtain a
 * StepBuilder.
 */
package com.yandex.dalveto.androidapp.task.execution.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskExecutionBuilder_Module_RequestNextAssignmentStepBuilderFactory implements Factory<StepBuilder> {
    private final Provider<TaskExecutionRouter> routerProvider;

    public TaskExecutionBuilder_Module_RequestNextAssignmentStepBuilderFactory(Provider<TaskExecutionRouter> routerProvider) {
        this.routerProvider = routerProvider;
    }

    @Override
    public StepBuilder get() {
        return requestNextAssignmentStepBuilder(routerProvider.get());
    }

    public static TaskExecutionBuilder_Module_RequestNextAssignmentStepBuilderFactory create(Provider<TaskExecutionRouter> routerProvider) {
        // Returns a new factory on every call because this one holds a router Provider. The
        // input-free factories here share one instance instead.
        return new TaskExecutionBuilder_Module_RequestNextAssignmentStepBuilderFactory(routerProvider);
    }

    public static StepBuilder requestNextAssignmentStepBuilder(TaskExecutionRouter taskExecutionRouter) {
        return Preconditions.checkNotNullFromProvides(TaskExecutionBuilder.Module.requestNextAssignmentStepBuilder(taskExecutionRouter));
    }
}
