package com.yandex.dalveto.androidapp.task.execution.v2;

import di.Factory;
import di.Preconditions;

import provider.Provider2;

/**
 * Produces the rate-project StepBuilder from the router, with one router lookup per get() call.
 */
public final class TaskExecutionBuilder_Module_Companion_RateProjectStepBuilderFactory implements Factory<StepBuilder> {
    private final Provider2<TaskExecutionRouter> routerProvider;

    public TaskExecutionBuilder_Module_Companion_RateProjectStepBuilderFactory(Provider2<TaskExecutionRouter> routerProvider) {
        this.routerProvider = routerProvider;
    }

    public static TaskExecutionBuilder_Module_Companion_RateProjectStepBuilderFactory create(Provider2<TaskExecutionRouter> routerProvider) {
        return new TaskExecutionBuilder_Module_Companion_RateProjectStepBuilderFactory(routerProvider);
    }

    public static StepBuilder rateProjectStepBuilder(TaskExecutionRouter router) {
        // A null from the module method fails here instead of surfacing later in the caller.
        return Preconditions.checkNotNullFromProvides(TaskExecutionBuilder.Module.Companion.rateProjectStepBuilder(router));
    }

    @Override // provider.Provider2
    public StepBuilder get() {
        return rateProjectStepBuilder(this.routerProvider.get());
    }
}
