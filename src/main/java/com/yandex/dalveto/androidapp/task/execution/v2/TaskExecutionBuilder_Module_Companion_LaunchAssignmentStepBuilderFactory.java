package com.yandex.dalveto.androidapp.task.execution.v2;

import di.Factory;
import di.Preconditions;

import provider.Provider2;

/**
 * Unlike the other step builder factories here, this one needs no router. It is built from the
 * current task stream and the composite workspace listener.
 */
public final class TaskExecutionBuilder_Module_Companion_LaunchAssignmentStepBuilderFactory implements Factory<StepBuilder> {
    private final Provider2<CurrentTaskStream> currentTaskStreamProvider;
    private final Provider2<CompositeWorkspaceListener> compositeWorkspaceListenerProvider;

    public TaskExecutionBuilder_Module_Companion_LaunchAssignmentStepBuilderFactory(Provider2<CurrentTaskStream> currentTaskStreamProvider, Provider2<CompositeWorkspaceListener> compositeWorkspaceListenerProvider) {
        this.currentTaskStreamProvider = currentTaskStreamProvider;
        this.compositeWorkspaceListenerProvider = compositeWorkspaceListenerProvider;
    }

    public static TaskExecutionBuilder_Module_Companion_LaunchAssignmentStepBuilderFactory create(Provider2<CurrentTaskStream> currentTaskStreamProvider, Provider2<CompositeWorkspaceListener> compositeWorkspaceListenerProvider) {
        return new TaskExecutionBuilder_Module_Companion_LaunchAssignmentStepBuilderFactory(currentTaskStreamProvider, compositeWorkspaceListenerProvider);
    }

    public static StepBuilder launchAssignmentStepBuilder(CurrentTaskStream currentTaskStream, CompositeWorkspaceListener compositeWorkspaceListener) {
        return Preconditions.checkNotNullFromProvides(TaskExecutionBuilder.Module.Companion.launchAssignmentStepBuilder(currentTaskStream, compositeWorkspaceListener));
    }

    @Override // provider.Provider2
    public StepBuilder get() {
        // Both providers are asked on every call. The step builder sees shared objects only if
        // those providers return the same instances.
        return launchAssignmentStepBuilder(this.currentTaskStreamProvider.get(), this.compositeWorkspaceListenerProvider.get());
    }
}
