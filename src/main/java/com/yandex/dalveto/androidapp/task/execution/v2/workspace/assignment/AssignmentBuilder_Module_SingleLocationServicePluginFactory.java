/*
 * Produces the ServicePlugin that AssignmentBuilder.Module.singleLocationServicePlugin builds from
 * a GeolocationManager and a SandboxChannel. Both come from Providers resolved on each get(), and
 * a null result is rejected. Several ServicePlugin factories in this package take a
 * SandboxChannel, so the same channel type is shared across the service plugins.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.geolocation.GeolocationManager;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_SingleLocationServicePluginFactory implements Factory<ServicePlugin> {
    /**
     * Not called at construction. Creating the factory does not reach the GeolocationManager until
     * get() runs.
     */
    private final Provider<GeolocationManager> geolocationManagerProvider;
    private final Provider<SandboxChannel> sandboxChannelProvider;

    public AssignmentBuilder_Module_SingleLocationServicePluginFactory(
            final Provider<GeolocationManager> geolocationManagerProvider,
            final Provider<SandboxChannel> sandboxChannelProvider) {
        super();
        this.geolocationManagerProvider = geolocationManagerProvider;
        this.sandboxChannelProvider = sandboxChannelProvider;
    }

    public static AssignmentBuilder_Module_SingleLocationServicePluginFactory create(
            final Provider<GeolocationManager> geolocationManagerProvider,
            final Provider<SandboxChannel> sandboxChannelProvider) {
        return new AssignmentBuilder_Module_SingleLocationServicePluginFactory(geolocationManagerProvider, sandboxChannelProvider);
    }

    public static ServicePlugin singleLocationServicePlugin(
            final GeolocationManager geolocationManager, final SandboxChannel sandboxChannel) {
        // Allows building the plugin from values already in hand. A null return from the module
        // becomes a NullPointerException rather than a null ServicePlugin.
        return Preconditions.checkNotNull(AssignmentBuilder.Module.singleLocationServicePlugin(geolocationManager, sandboxChannel));
    }

    @Override
    public ServicePlugin get() {
        // The GeolocationManager is resolved first, then the SandboxChannel. An exception from the
        // first leaves the second unrequested.
        return singleLocationServicePlugin(geolocationManagerProvider.get(), sandboxChannelProvider.get());
    }
}
