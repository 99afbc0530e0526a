/*
 * Supplies the suggest-map-task StepBuilder. The module companion's suggestMapTaskStepBuilder
 * receives a TaskExecutionRouter fetched from the provider, and its result is null-checked.
 */
package com.yandex.dalveto.androidapp.task.execution.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskExecutionBuilder_Module_Companion_SuggestMapTaskStepBuilderFactory implements Factory<StepBuilder> {
    /**
     * Resolved lazily rather than held directly, so no router is needed until get() runs.
     */
    private final Provider<TaskExecutionRouter> routerProvider;

    public TaskExecutionBuilder_Module_Companion_SuggestMapTaskStepBuilderFactory(Provider<TaskExecutionRouter> routerProvider) {
        this.routerProvider = routerProvider;
    }

    public static TaskExecutionBuilder_Module_Companion_SuggestMapTaskStepBuilderFactory create(Provider<TaskExecutionRouter> routerProvider) {
        return new TaskExecutionBuilder_Module_Companion_SuggestMapTaskStepBuilderFactory(routerProvider);
    }

    public static StepBuilder suggestMapTaskStepBuilder(TaskExecutionRouter router) {
        return Preconditions.checkNotNullFromProvides(TaskExecutionBuilder.Module.Companion.suggestMapTaskStepBuilder(router));
    }

    @Override // provider.Provider2
    public StepBuilder get() {
        // The router is fetched and the module method called anew on every get(); a null result
        // throws NullPointerException.
        return suggestMapTaskStepBuilder(this.routerProvider.get());
    }
}
