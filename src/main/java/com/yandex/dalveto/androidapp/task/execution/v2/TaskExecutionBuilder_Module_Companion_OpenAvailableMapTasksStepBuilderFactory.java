/*
 * Provides the StepBuilder for opening available map tasks. It takes a TaskExecutionRouter from
 * its provider and lets the module companion method build the step, throwing NullPointerException
 * if that method returns null.
 */
package com.yandex.dalveto.androidapp.task.execution.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskExecutionBuilder_Module_Companion_OpenAvailableMapTasksStepBuilderFactory implements Factory<StepBuilder> {
    private final Provider<TaskExecutionRouter> routerProvider;

    public TaskExecutionBuilder_Module_Companion_OpenAvailableMapTasksStepBuilderFactory(Provider<TaskExecutionRouter> routerProvider) {
        this.routerProvider = routerProvider;
    }

    public static TaskExecutionBuilder_Module_Companion_OpenAvailableMapTasksStepBuilderFactory create(Provider<TaskExecutionRouter> routerProvider) {
        return new TaskExecutionBuilder_Module_Companion_OpenAvailableMapTasksStepBuilderFactory(routerProvider);
    }

    public static StepBuilder openAvailableMapTasksStepBuilder(TaskExecutionRouter router) {
        return Preconditions.checkNotNullFromProvides(TaskExecutionBuilder.Module.Companion.openAvailableMapTasksStepBuilder(router));
    }

    @Override // provider.Provider2
    public StepBuilder get() {
        // Each get() looks the router up again and calls the module method again; nothing is
        // cached in this factory.
        return openAvailableMapTasksStepBuilder(this.routerProvider.get());
    }
}
