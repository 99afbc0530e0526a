package com.yandex.dalveto.androidapp.task.execution.v2;

import di.Factory;
import di.Preconditions;

import provider.Provider2;

/**
 * Calls Module.complainAboutProjectStepBuilder directly, not the Companion variant, though both
 * take a router and return a StepBuilder.
 */
public final class TaskExecutionBuilder_Module_ComplainAboutProjectStepBuilderFactory implements Factory<StepBuilder> {
    private final Provider2<TaskExecutionRouter> routerProvider;

    public TaskExecutionBuilder_Module_ComplainAboutProjectStepBuilderFactory(Provider2<TaskExecutionRouter> routerProvider) {
        this.routerProvider = routerProvider;
    }

    public static TaskExecutionBuilder_Module_ComplainAboutProjectStepBuilderFactory create(Provider2<TaskExecutionRouter> routerProvider) {
        return new TaskExecutionBuilder_Module_ComplainAboutProjectStepBuilderFactory(routerProvider);
    }

    public static StepBuilder complainAboutProjectStepBuilder(TaskExecutionRouter router) {
        // A null return is rejected here.
        return Preconditions.checkNotNullFromProvides(TaskExecutionBuilder.Module.complainAboutProjectStepBuilder(router));
    }

    @Override // provider.Provider2
    public StepBuilder get() {
        return complainAboutProjectStepBuilder(this.routerProvider.get());
    }
}
