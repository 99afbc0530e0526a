/*
 * Supplies the request-next-assignment StepBuilder by handing a TaskExecutionRouter to the module
 * companion's requestNextAssignmentStepBuilder, guarding against a null return. The router comes
 * from a provider that is read on each get().
 */
package com.yandex.dalveto.androidapp.task.execution.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskExecutionBuilder_Module_Companion_RequestNextAssignmentStepBuilderFactory implements Factory<StepBuilder> {
    /**
     * Resolved on each get() rather than at construction, so this factory can exist before any
     * router has been built.
     */
    private final Provider<TaskExecutionRouter> routerProvider;

    public TaskExecutionBuilder_Module_Companion_RequestNextAssignmentStepBuilderFactory(Provider<TaskExecutionRouter> routerProvider) {
        this.routerProvider = routerProvider;
    }

    public static TaskExecutionBuilder_Module_Companion_RequestNextAssignmentStepBuilderFactory create(Provider<TaskExecutionRouter> routerProvider) {
        return new TaskExecutionBuilder_Module_Companion_RequestNextAssignmentStepBuilderFactory(routerProvider);
    }

    public static StepBuilder requestNextAssignmentStepBuilder(TaskExecutionRouter router) {
        return Preconditions.checkNotNullFromProvides(TaskExecutionBuilder.Module.Companion.requestNextAssignmentStepBuilder(router));
    }

    @Override // provider.Provider2
    public StepBuilder get() {
        // Throws NullPointerException when the module method returns null.
        return requestNextAssignmentStepBuilder(this.routerProvider.get());
    }
}
