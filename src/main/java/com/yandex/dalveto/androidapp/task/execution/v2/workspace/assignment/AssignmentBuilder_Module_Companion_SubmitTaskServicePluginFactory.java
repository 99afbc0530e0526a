/*
 * Supplies the submit-task ServicePlugin that
 * AssignmentBuilder.Module.Companion.submitTaskServicePlugin builds from an
 * AssignmentActionsListener and the SandboxChannel, the same pair of inputs the skip-task service
 * plugin factory uses.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_Companion_SubmitTaskServicePluginFactory implements Factory {
    private final Provider listenerProvider;

    private final Provider sandboxChannelProvider;

    public AssignmentBuilder_Module_Companion_SubmitTaskServicePluginFactory(final Provider listenerProvider, final Provider sandboxChannelProvider) {
        this.listenerProvider = listenerProvider;
        this.sandboxChannelProvider = sandboxChannelProvider;
    }

    public static AssignmentBuilder_Module_Companion_SubmitTaskServicePluginFactory create(final Provider listenerProvider, final Provider sandboxChannelProvider) {
        return new AssignmentBuilder_Module_Companion_SubmitTaskServicePluginFactory(listenerProvider, sandboxChannelProvider);
    }

    public static ServicePlugin submitTaskServicePlugin(final AssignmentInteractor.AssignmentActionsListener listener, final SandboxChannel sandboxChannel) {
        // A null from the module method becomes NullPointerException here, so callers of this
        // method never receive null.
        return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.Companion.submitTaskServicePlugin(listener, sandboxChannel));
    }

    @Override
    public ServicePlugin get() {
        // Reads the listener provider and then the channel provider on every call; because the
        // casts are from raw Provider, a wrong binding fails here with ClassCastException.
        return submitTaskServicePlugin((AssignmentInteractor.AssignmentActionsListener) this.listenerProvider.get(), (SandboxChannel) this.sandboxChannelProvider.get());
    }
}
