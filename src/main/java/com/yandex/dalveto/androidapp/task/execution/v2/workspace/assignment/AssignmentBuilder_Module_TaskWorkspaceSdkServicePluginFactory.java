/*
 * Produces a ServicePlugin through AssignmentBuilder.Module.taskWorkspaceSdkServicePlugin, which
 * takes the AssignmentVariables and a SandboxChannel. Both are resolved from Providers on every
 * get(), and a null result is rejected. The same AssignmentVariables type also feeds the
 * instruction, skip, submit-and-exit, submit-from-history and reactivate menu plugin factories in
 * this package.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_TaskWorkspaceSdkServicePluginFactory implements Factory<ServicePlugin> {
    /**
     * Resolved only inside get(), so the variables are not requested when the factory is built.
     */
    private final Provider<AssignmentVariables> assignmentVariablesProvider;
    private final Provider<SandboxChannel> sandboxChannelProvider;

    public AssignmentBuilder_Module_TaskWorkspaceSdkServicePluginFactory(
            final Provider<AssignmentVariables> assignmentVariablesProvider,
            final Provider<SandboxChannel> sandboxChannelProvider) {
        super();
        this.assignmentVariablesProvider = assignmentVariablesProvider;
        this.sandboxChannelProvider = sandboxChannelProvider;
    }

    public static AssignmentBuilder_Module_TaskWorkspaceSdkServicePluginFactory create(
            final Provider<AssignmentVariables> assignmentVariablesProvider,
            final Provider<SandboxChannel> sandboxChannelProvider) {
        return new AssignmentBuilder_Module_TaskWorkspaceSdkServicePluginFactory(assignmentVariablesProvider, sandboxChannelProvider);
    }

    public static ServicePlugin taskWorkspaceSdkServicePlugin(
            final AssignmentVariables assignmentVariables, final SandboxChannel sandboxChannel) {
        // Preconditions.checkNotNull throws NullPointerException on a null module result, so
        // callers never see a null ServicePlugin.
        return Preconditions.checkNotNull(AssignmentBuilder.Module.taskWorkspaceSdkServicePlugin(assignmentVariables, sandboxChannel));
    }

    @Override
    public ServicePlugin get() {
        // The variables are resolved before the channel. An exception from the variables provider
        // means the channel provider is not called.
        return taskWorkspaceSdkServicePlugin(assignmentVariablesProvider.get(), sandboxChannelProvider.get());
    }
}
