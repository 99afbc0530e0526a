/*
 * Provides the rate-project StepBuilder. get() obtains a TaskExecutionRouter and passes it to the
 * module companion's rateProjectStepBuilder, throwing NullPointerException on a null result.
 */
package com.yandex.dalveto.androidapp.task.execution.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskExecutionBuilder_Module_Companion_RateProjectStepBuilderFactory implements Factory<StepBuilder> {
    /**
     * Held as a provider rather than a router, so the router is resolved when get() runs rather
     * than when this factory is constructed.
     */
    private final Provider<TaskExecutionRouter> routerProvider;

    public TaskExecutionBuilder_Module_Companion_RateProjectStepBuilderFactory(Provider<TaskExecutionRouter> routerProvider) {
        this.routerProvider = routerProvider;
    }

    public static TaskExecutionBuilder_Module_Companion_RateProjectStepBuilderFactory create(Provider<TaskExecutionRouter> routerProvider) {
        return new TaskExecutionBuilder_Module_Companion_RateProjectStepBuilderFactory(routerProvider);
    }

    public static StepBuilder rateProjectStepBuilder(TaskExecutionRouter router) {
        return Preconditions.checkNotNullFromProvides(TaskExecutionBuilder.Module.Companion.rateProjectStepBuilder(router));
    }

    @Override // provider.Provider2
    public StepBuilder get() {
        return rateProjectStepBuilder(this.routerProvider.get());
    }
}
