/*
 * Produces the submit-task ServicePlugin by passing an
 * AssignmentInteractor.AssignmentActionsListener and a SandboxChannel to
 * AssignmentBuilder.Module.submitTaskServicePlugin. Both come from Providers on each get(), and a
 * null result is rejected. It takes the same two inputs as the skip-task service plugin factory,
 * which calls a different module method.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_SubmitTaskServicePluginFactory implements Factory<ServicePlugin> {
    /**
     * Held unresolved; the listener is first requested when get() runs.
     */
    private final Provider<AssignmentInteractor.AssignmentActionsListener> listenerProvider;
    private final Provider<SandboxChannel> sandboxChannelProvider;

    public AssignmentBuilder_Module_SubmitTaskServicePluginFactory(
            final Provider<AssignmentInteractor.AssignmentActionsListener> listenerProvider,
            final Provider<SandboxChannel> sandboxChannelProvider) {
        super();
        this.listenerProvider = listenerProvider;
        this.sandboxChannelProvider = sandboxChannelProvider;
    }

    public static AssignmentBuilder_Module_SubmitTaskServicePluginFactory create(
            final Provider<AssignmentInteractor.AssignmentActionsListener> listenerProvider,
            final Provider<SandboxChannel> sandboxChannelProvider) {
        return new AssignmentBuilder_Module_SubmitTaskServicePluginFactory(listenerProvider, sandboxChannelProvider);
    }

    public static ServicePlugin submitTaskServicePlugin(
            final AssignmentInteractor.AssignmentActionsListener listener,
            final SandboxChannel sandboxChannel) {
        // Throws NullPointerException through Preconditions.checkNotNull if the module returns
        // null, so no null ServicePlugin is handed out.
        return Preconditions.checkNotNull(AssignmentBuilder.Module.submitTaskServicePlugin(listener, sandboxChannel));
    }

    @Override
    public ServicePlugin get() {
        // Listener first, then channel, because arguments are evaluated left to right. A throwing
        // listener provider stops the channel from being requested.
        return submitTaskServicePlugin(listenerProvider.get(), sandboxChannelProvider.get());
    }
}
