/*
 * Supplies the single-location ServicePlugin that
 * AssignmentBuilder.Module.Companion.singleLocationServicePlugin builds from a GeolocationManager
 * and the SandboxChannel. It is one of the ServicePlugin bindings in this package, next to the
 * skip-task, submit-task and validation-failed plugins, which also take the SandboxChannel.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.geolocation.GeolocationManager;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_Companion_SingleLocationServicePluginFactory implements Factory {
    private final Provider geolocationManagerProvider;

    private final Provider sandboxChannelProvider;

    public AssignmentBuilder_Module_Companion_SingleLocationServicePluginFactory(final Provider geolocationManagerProvider, final Provider sandboxChannelProvider) {
        this.geolocationManagerProvider = geolocationManagerProvider;
        this.sandboxChannelProvider = sandboxChannelProvider;
    }

    public static AssignmentBuilder_Module_Companion_SingleLocationServicePluginFactory create(final Provider geolocationManagerProvider, final Provider sandboxChannelProvider) {
        return new AssignmentBuilder_Module_Companion_SingleLocationServicePluginFactory(geolocationManagerProvider, sandboxChannelProvider);
    }

    public static ServicePlugin singleLocationServicePlugin(final GeolocationManager geolocationManager, final SandboxChannel sandboxChannel) {
        // A null plugin from the module method is turned into NullPointerException here.
        return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.Companion.singleLocationServicePlugin(geolocationManager, sandboxChannel));
    }

    @Override
    public ServicePlugin get() {
        // Resolves the geolocation manager first and then the channel on each call; this factory
        // keeps no plugin instance.
        return singleLocationServicePlugin((GeolocationManager) this.geolocationManagerProvider.get(), (SandboxChannel) this.sandboxChannelProvider.get());
    }
}
