/*
 * Provides a complain-about-project StepBuilder by calling complainAboutProjectStepBuilder
 * directly on TaskExecutionBuilder.Module, not on its Companion, with a TaskExecutionRouter taken
 * from the injected provider.
 */
package com.yandex.dalveto.androidapp.task.execution.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskExecutionBuilder_Module_ComplainAboutProjectStepBuilderFactory implements Factory<StepBuilder> {
    private final Provider<TaskExecutionRouter> routerProvider;

    public TaskExecutionBuilder_Module_ComplainAboutProjectStepBuilderFactory(Provider<TaskExecutionRouter> routerProvider) {
        this.routerProvider = routerProvider;
    }

    public static TaskExecutionBuilder_Module_ComplainAboutProjectStepBuilderFactory create(Provider<TaskExecutionRouter> routerProvider) {
        return new TaskExecutionBuilder_Module_ComplainAboutProjectStepBuilderFactory(routerProvider);
    }

    public static StepBuilder complainAboutProjectStepBuilder(TaskExecutionRouter router) {
        // Applies the same non-null rule as the companion-based factories: a null return throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(TaskExecutionBuilder.Module.complainAboutProjectStepBuilder(router));
    }

    @Override // provider.Provider2
    public StepBuilder get() {
        // The router is resolved again on each call.
        return complainAboutProjectStepBuilder(this.routerProvider.get());
    }
}
