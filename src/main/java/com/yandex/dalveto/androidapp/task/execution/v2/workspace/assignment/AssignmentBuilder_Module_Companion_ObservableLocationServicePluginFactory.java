/*
 * Supplies the ServicePlugin that
 * AssignmentBuilder.Module.Companion.observableLocationServicePlugin builds from the
 * GeolocationManager and the SandboxChannel. get() resolves both providers in that order and hands
 * them to the static method, which throws NullPointerException if the module returns null.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.geolocation.GeolocationManager;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_Companion_ObservableLocationServicePluginFactory implements Factory<ServicePlugin> {
    /**
     * The location-provider-check plugin factory in this package draws on the same
     * GeolocationManager type.
     */
    private final Provider<GeolocationManager> geolocationManagerProvider;

    private final Provider<SandboxChannel> sandboxChannelProvider;

    public AssignmentBuilder_Module_Companion_ObservableLocationServicePluginFactory(Provider<GeolocationManager> geolocationManagerProvider, Provider<SandboxChannel> sandboxChannelProvider) {
        this.geolocationManagerProvider = geolocationManagerProvider;
        this.sandboxChannelProvider = sandboxChannelProvider;
    }

    /**
     * Builds a new plugin on each call, because this factory stores no instance.
     */
    @Override
    public ServicePlugin get() {
        return observableLocationServicePlugin(geolocationManagerProvider.get(), sandboxChannelProvider.get());
    }

    public static AssignmentBuilder_Module_Companion_ObservableLocationServicePluginFactory create(Provider<GeolocationManager> geolocationManagerProvider, Provider<SandboxChannel> sandboxChannelProvider) {
        return new AssignmentBuilder_Module_Companion_ObservableLocationServicePluginFactory(geolocationManagerProvider, sandboxChannelProvider);
    }

    /**
     * Usable without providers when both instances are at hand, with arguments passed to the
     * module method in parameter order.
     */
    public static ServicePlugin observableLocationServicePlugin(GeolocationManager geolocationManager, SandboxChannel sandboxChannel) {
        return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.Companion.observableLocationServicePlugin(geolocationManager, sandboxChannel));
    }
}
