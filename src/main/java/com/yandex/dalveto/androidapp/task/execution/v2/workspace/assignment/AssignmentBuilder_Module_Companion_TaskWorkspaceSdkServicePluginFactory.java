/*
 * Supplies a ServicePlugin to Dagger by pulling AssignmentVariables and a SandboxChannel from two
 * providers and handing them to the module companion's taskWorkspaceSdkServicePlugin method.
 * Callers either build an instance through create and call get, or call the static method directly
 * with values they already hold; both paths end in the same null check.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_Companion_TaskWorkspaceSdkServicePluginFactory implements Factory {
    private final Provider assignmentVariablesProvider;
    private final Provider sandboxChannelProvider;

    public AssignmentBuilder_Module_Companion_TaskWorkspaceSdkServicePluginFactory(Provider assignmentVariablesProvider, Provider sandboxChannelProvider) {
        this.assignmentVariablesProvider = assignmentVariablesProvider;
        this.sandboxChannelProvider = sandboxChannelProvider;
    }

    public static AssignmentBuilder_Module_Companion_TaskWorkspaceSdkServicePluginFactory create(Provider assignmentVariablesProvider, Provider sandboxChannelProvider) {
        return new AssignmentBuilder_Module_Companion_TaskWorkspaceSdkServicePluginFactory(assignmentVariablesProvider, sandboxChannelProvider);
    }

    /**
     * Rejects a null result from the module method with a NullPointerException, so a provider
     * method that returns null fails here rather than later where the plugin is injected.
     */
    public static ServicePlugin taskWorkspaceSdkServicePlugin(AssignmentVariables assignmentVariables, SandboxChannel sandboxChannel) {
        return (ServicePlugin) Preconditions.checkNotNull(AssignmentBuilder.Module.Companion.taskWorkspaceSdkServicePlugin(assignmentVariables, sandboxChannel));
    }

    @Override
    public ServicePlugin get() {
        return taskWorkspaceSdkServicePlugin((AssignmentVariables) this.assignmentVariablesProvider.get(), (SandboxChannel) this.sandboxChannelProvider.get());
    }
}
