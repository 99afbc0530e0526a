/*
 * Produces a StepBuilder from TaskExecutionBuilder.Module.launchAssignmentStepBuilder(), given the
 * current-task stream and a CompositeWorkspaceListener. Every other StepBuilder factory here takes
 * only a TaskExecutionRouter, while this one needs no router.
 */
package com.yandex.dalveto.androidapp.task.execution.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskExecutionBuilder_Module_LaunchAssignmentStepBuilderFactory implements Factory<StepBuilder> {
    private final Provider<CurrentTaskStream> currentTaskStreamProvider;

    private final Provider<CompositeWorkspaceListener> compositeWorkspaceListenerProvider;

    public TaskExecutionBuilder_Module_LaunchAssignmentStepBuilderFactory(
            Provider<CurrentTaskStream> currentTaskStreamProvider,
            Provider<CompositeWorkspaceListener> compositeWorkspaceListenerProvider) {
        this.currentTaskStreamProvider = currentTaskStreamProvider;
        this.compositeWorkspaceListenerProvider = compositeWorkspaceListenerProvider;
    }

    @Override
    public StepBuilder get() {
        // Both providers are queried on each call, the current-task stream first, because Java
        // evaluates arguments left to right.
        return launchAssignmentStepBuilder(currentTaskStreamProvider.get(), compositeWorkspaceListenerProvider.get());
    }

    public static TaskExecutionBuilder_Module_LaunchAssignmentStepBuilderFactory create(
            Provider<CurrentTaskStream> currentTaskStreamProvider,
            Provider<CompositeWorkspaceListener> compositeWorkspaceListenerProvider) {
        return new TaskExecutionBuilder_Module_LaunchAssignmentStepBuilderFactory(currentTaskStreamProvider, compositeWorkspaceListenerProvider);
    }

    public static StepBuilder launchAssignmentStepBuilder(CurrentTaskStream currentTaskStream, CompositeWorkspaceListener compositeWorkspaceListener) {
        // A null StepBuilder from the module method raises NullPointerException here instead of
        // reaching the caller.
        return Preconditions.checkNotNullFromProvides(TaskExecutionBuilder.Module.launchAssignmentStepBuilder(currentTaskStream, compositeWorkspaceListener));
    }
}
