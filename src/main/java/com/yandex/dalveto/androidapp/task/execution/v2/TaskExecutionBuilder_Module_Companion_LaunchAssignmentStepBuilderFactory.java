/*
 * Creates the launch-assignment StepBuilder. Unlike the router-based step builder factories, it
 * depends on CurrentTaskStream and CompositeWorkspaceListener instead of a TaskExecutionRouter.
 * get() resolves both providers, current task stream first, and hands them to the module companion
 * method; a null result raises NullPointerException.
 */
package com.yandex.dalveto.androidapp.task.execution.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskExecutionBuilder_Module_Companion_LaunchAssignmentStepBuilderFactory implements Factory<StepBuilder> {
    private final Provider<CurrentTaskStream> currentTaskStreamProvider;
    /**
     * Whether this listener is the same object other consumers receive depends on this provider's
     * scoping. The companion's CompositeWorkspaceListener factory does no caching, so any sharing
     * has to come from the module method or a wrapping provider.
     */
    private final Provider<CompositeWorkspaceListener> compositeWorkspaceListenerProvider;

    public TaskExecutionBuilder_Module_Companion_LaunchAssignmentStepBuilderFactory(Provider<CurrentTaskStream> currentTaskStreamProvider, Provider<CompositeWorkspaceListener> compositeWorkspaceListenerProvider) {
        this.currentTaskStreamProvider = currentTaskStreamProvider;
        this.compositeWorkspaceListenerProvider = compositeWorkspaceListenerProvider;
    }

    public static TaskExecutionBuilder_Module_Companion_LaunchAssignmentStepBuilderFactory create(Provider<CurrentTaskStream> currentTaskStreamProvider, Provider<CompositeWorkspaceListener> compositeWorkspaceListenerProvider) {
        return new TaskExecutionBuilder_Module_Companion_LaunchAssignmentStepBuilderFactory(currentTaskStreamProvider, compositeWorkspaceListenerProvider);
    }

    public static StepBuilder launchAssignmentStepBuilder(CurrentTaskStream currentTaskStream, CompositeWorkspaceListener compositeWorkspaceListener) {
        return Preconditions.checkNotNullFromProvides(TaskExecutionBuilder.Module.Companion.launchAssignmentStepBuilder(currentTaskStream, compositeWorkspaceListener));
    }

    @Override // provider.Provider2
    public StepBuilder get() {
        return launchAssignmentStepBuilder(this.currentTaskStreamProvider.get(), this.compositeWorkspaceListenerProvider.get());
    }
}
