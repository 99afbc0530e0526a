/*
 * Produces the skip-task ServicePlugin by passing an
 * AssignmentInteractor.AssignmentActionsListener and a SandboxChannel to
 * AssignmentBuilder.Module.skipTaskServicePlugin. Both are resolved from Providers on each get(),
 * and a null result is rejected. It shares its listener type with the skip-task menu plugin
 * factory, which builds a MenuPlugin instead.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_SkipTaskServicePluginFactory implements Factory<ServicePlugin> {
    /**
     * Resolved only inside get(); holding the factory does not obtain the listener.
     */
    private final Provider<AssignmentInteractor.AssignmentActionsListener> listenerProvider;
    private final Provider<SandboxChannel> sandboxChannelProvider;

    public AssignmentBuilder_Module_SkipTaskServicePluginFactory(
            final Provider<AssignmentInteractor.AssignmentActionsListener> listenerProvider,
            final Provider<SandboxChannel> sandboxChannelProvider) {
        super();
        this.listenerProvider = listenerProvider;
        this.sandboxChannelProvider = sandboxChannelProvider;
    }

    public static AssignmentBuilder_Module_SkipTaskServicePluginFactory create(
            final Provider<AssignmentInteractor.AssignmentActionsListener> listenerProvider,
            final Provider<SandboxChannel> sandboxChannelProvider) {
        return new AssignmentBuilder_Module_SkipTaskServicePluginFactory(listenerProvider, sandboxChannelProvider);
    }

    public static ServicePlugin skipTaskServicePlugin(
            final AssignmentInteractor.AssignmentActionsListener listener,
            final SandboxChannel sandboxChannel) {
        // A null plugin from the module triggers a NullPointerException via
        // Preconditions.checkNotNull instead of being returned.
        return Preconditions.checkNotNull(AssignmentBuilder.Module.skipTaskServicePlugin(listener, sandboxChannel));
    }

    @Override
    public ServicePlugin get() {
        // The listener is resolved before the channel, because Java evaluates arguments left to
        // right.
        return skipTaskServicePlugin(listenerProvider.get(), sandboxChannelProvider.get());
    }
}
