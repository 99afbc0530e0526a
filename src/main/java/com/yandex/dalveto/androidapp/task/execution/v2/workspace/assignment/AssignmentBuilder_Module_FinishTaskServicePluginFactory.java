/*
 * Supplies the finish-task ServicePlugin by combining an
 * AssignmentInteractor.AssignmentActionsListener with the SandboxChannel through
 * AssignmentBuilder.Module.finishTaskServicePlugin. get reads the listener provider before the
 * sandbox channel provider on every call and returns the module's result after a non-null check.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_FinishTaskServicePluginFactory implements Factory {
    private final Provider listenerProvider;
    private final Provider sandboxChannelProvider;

    public AssignmentBuilder_Module_FinishTaskServicePluginFactory(Provider listenerProvider, Provider sandboxChannelProvider) {
        this.listenerProvider = listenerProvider;
        this.sandboxChannelProvider = sandboxChannelProvider;
    }

    public static AssignmentBuilder_Module_FinishTaskServicePluginFactory create(Provider listenerProvider, Provider sandboxChannelProvider) {
        return new AssignmentBuilder_Module_FinishTaskServicePluginFactory(listenerProvider, sandboxChannelProvider);
    }

    public static ServicePlugin finishTaskServicePlugin(AssignmentInteractor.AssignmentActionsListener assignmentActionsListener, SandboxChannel sandboxChannel) {
        // Preconditions.checkNotNull throws NullPointerException on a null plugin, so a module
        // method returning null fails at provision time rather than when the plugin is first used.
        return (ServicePlugin) Preconditions.checkNotNull(AssignmentBuilder.Module.finishTaskServicePlugin(assignmentActionsListener, sandboxChannel));
    }

    @Override
    public ServicePlugin get() {
        return finishTaskServicePlugin((AssignmentInteractor.AssignmentActionsListener) this.listenerProvider.get(), (SandboxChannel) this.sandboxChannelProvider.get());
    }
}
