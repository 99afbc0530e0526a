package com.yandex.dalveto.androidapp.task.execution.v2;

import di.Factory;
import di.Preconditions;

import provider.Provider2;

/**
 * Builds the complain-about-project StepBuilder through the module companion. The router is
 * fetched from its provider on every get().
 */
public final class TaskExecutionBuilder_Module_Companion_ComplainAboutProjectStepBuilderFactory implements Factory<StepBuilder> {
    private final Provider2<TaskExecutionRouter> routerProvider;

    public TaskExecutionBuilder_Module_Companion_ComplainAboutProjectStepBuilderFactory(Provider2<TaskExecutionRouter> routerProvider) {
        this.routerProvider = routerProvider;
    }

    public static TaskExecutionBuilder_Module_Companion_ComplainAboutProjectStepBuilderFactory create(Provider2<TaskExecutionRouter> routerProvider) {
        return new TaskExecutionBuilder_Module_Companion_ComplainAboutProjectStepBuilderFactory(routerProvider);
    }

    public static StepBuilder complainAboutProjectStepBuilder(TaskExecutionRouter router) {
        // A null from the module method is rejected here instead of reaching the caller.
        return Preconditions.checkNotNullFromProvides(TaskExecutionBuilder.Module.Companion.complainAboutProjectStepBuilder(router));
    }

    @Override // provider.Provider2
    public StepBuilder get() {
        return complainAboutProjectStepBuilder(this.routerProvider.get());
    }
}
