/*
 * Supplies the ServicePlugin that AssignmentBuilder.Module.networkInfoServicePlugin creates from
 * the NetworkManager and the SandboxChannel. Both are resolved only when get() runs, and the
 * plugin is checked for null before it is returned.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_NetworkInfoServicePluginFactory implements Factory<ServicePlugin> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<SandboxChannel> sandboxChannelProvider;

  public AssignmentBuilder_Module_NetworkInfoServicePluginFactory(
      Provider<NetworkManager> networkManagerProvider,
      Provider<SandboxChannel> sandboxChannelProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.sandboxChannelProvider = sandboxChannelProvider;
  }

  @Override
  public ServicePlugin get() {
    // The NetworkManager is resolved before the SandboxChannel, matching the module method's
    // parameter order; both are fetched anew on every call.
    return networkInfoServicePlugin(networkManagerProvider.get(), sandboxChannelProvider.get());
  }

  public static AssignmentBuilder_Module_NetworkInfoServicePluginFactory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<SandboxChannel> sandboxChannelProvider) {
    return new AssignmentBuilder_Module_NetworkInfoServicePluginFactory(networkManagerProvider, sandboxChannelProvider);
  }

  public static ServicePlugin networkInfoServicePlugin(NetworkManager networkManager,
      SandboxChannel sandboxChannel) {
    // Throws NullPointerException if the module method returns null, so no null plugin reaches the
    // injection site.
    return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.networkInfoServicePlugin(networkManager, sandboxChannel));
  }
}
