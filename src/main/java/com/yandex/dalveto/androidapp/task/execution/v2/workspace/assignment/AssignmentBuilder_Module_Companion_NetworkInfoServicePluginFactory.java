/*
 * Supplies the ServicePlugin that AssignmentBuilder.Module.Companion.networkInfoServicePlugin
 * builds from a NetworkManager and the SandboxChannel. get() resolves both providers and routes
 * them through the static method, which rejects a null plugin.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_Companion_NetworkInfoServicePluginFactory implements Factory<ServicePlugin> {
    private final Provider<NetworkManager> networkManagerProvider;

    private final Provider<SandboxChannel> sandboxChannelProvider;

    /**
     * Keeps both providers unresolved until get() is called.
     */
    public AssignmentBuilder_Module_Companion_NetworkInfoServicePluginFactory(Provider<NetworkManager> networkManagerProvider, Provider<SandboxChannel> sandboxChannelProvider) {
        this.networkManagerProvider = networkManagerProvider;
        this.sandboxChannelProvider = sandboxChannelProvider;
    }

    @Override
    public ServicePlugin get() {
        // Calls the NetworkManager provider before the SandboxChannel provider, then builds a new
        // plugin on every call.
        return networkInfoServicePlugin(networkManagerProvider.get(), sandboxChannelProvider.get());
    }

    public static AssignmentBuilder_Module_Companion_NetworkInfoServicePluginFactory create(Provider<NetworkManager> networkManagerProvider, Provider<SandboxChannel> sandboxChannelProvider) {
        return new AssignmentBuilder_Module_Companion_NetworkInfoServicePluginFactory(networkManagerProvider, sandboxChannelProvider);
    }

    /**
     * Direct path for callers that already hold both instances. A null result from the module
     * becomes a NullPointerException.
     */
    public static ServicePlugin networkInfoServicePlugin(NetworkManager networkManager, SandboxChannel sandboxChannel) {
        return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.Companion.networkInfoServicePlugin(networkManager, sandboxChannel));
    }
}
