/*
 * Builds the complain-about-project StepBuilder from a TaskExecutionRouter. get() pulls a router
 * from the injected provider and passes it to the module companion method, failing with
 * NullPointerException if that method returns null.
 */
package com.yandex.dalveto.androidapp.task.execution.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskExecutionBuilder_Module_Companion_ComplainAboutProjectStepBuilderFactory implements Factory<StepBuilder> {
    private final Provider<TaskExecutionRouter> routerProvider;

    public TaskExecutionBuilder_Module_Companion_ComplainAboutProjectStepBuilderFactory(Provider<TaskExecutionRouter> routerProvider) {
        this.routerProvider = routerProvider;
    }

    public static TaskExecutionBuilder_Module_Companion_ComplainAboutProjectStepBuilderFactory create(Provider<TaskExecutionRouter> routerProvider) {
        return new TaskExecutionBuilder_Module_Companion_ComplainAboutProjectStepBuilderFactory(routerProvider);
    }

    public static StepBuilder complainAboutProjectStepBuilder(TaskExecutionRouter router) {
        return Preconditions.checkNotNullFromProvides(TaskExecutionBuilder.Module.Companion.complainAboutProjectStepBuilder(router));
    }

    @Override // provider.Provider2
    public StepBuilder get() {
        // The router is fetched on every get(), so whatever scoping routerProvider applies decides
        // whether repeated step builders share one router.
        return complainAboutProjectStepBuilder(this.routerProvider.get());
    }
}
