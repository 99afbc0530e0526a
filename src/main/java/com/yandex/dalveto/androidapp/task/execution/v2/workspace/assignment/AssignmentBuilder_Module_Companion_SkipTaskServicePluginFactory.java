/*
 * Supplies the skip-task ServicePlugin that
 * AssignmentBuilder.Module.Companion.skipTaskServicePlugin builds from an
 * AssignmentActionsListener and the SandboxChannel. Its menu counterpart in this package takes the
 * same listener type but no channel.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_Companion_SkipTaskServicePluginFactory implements Factory {
    private final Provider listenerProvider;

    private final Provider sandboxChannelProvider;

    public AssignmentBuilder_Module_Companion_SkipTaskServicePluginFactory(final Provider listenerProvider, final Provider sandboxChannelProvider) {
        this.listenerProvider = listenerProvider;
        this.sandboxChannelProvider = sandboxChannelProvider;
    }

    public static AssignmentBuilder_Module_Companion_SkipTaskServicePluginFactory create(final Provider listenerProvider, final Provider sandboxChannelProvider) {
        return new AssignmentBuilder_Module_Companion_SkipTaskServicePluginFactory(listenerProvider, sandboxChannelProvider);
    }

    public static ServicePlugin skipTaskServicePlugin(final AssignmentInteractor.AssignmentActionsListener listener, final SandboxChannel sandboxChannel) {
        // A null module result is rejected with NullPointerException before the plugin is
        // returned.
        return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.Companion.skipTaskServicePlugin(listener, sandboxChannel));
    }

    @Override
    public ServicePlugin get() {
        // Resolves the listener and then the channel on each call; a provider bound to the wrong
        // type fails at the cast with ClassCastException.
        return skipTaskServicePlugin((AssignmentInteractor.AssignmentActionsListener) this.listenerProvider.get(), (SandboxChannel) this.sandboxChannelProvider.get());
    }
}
