/*
 * Supplies the ServicePlugin that AssignmentBuilder.Module.observableLocationServicePlugin builds
 * from the GeolocationManager and the SandboxChannel. The providers are stored at construction and
 * called only inside get(). The static observableLocationServicePlugin method lets a caller with
 * ready instances reach the same module method.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.geolocation.GeolocationManager;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_ObservableLocationServicePluginFactory implements Factory<ServicePlugin> {
  private final Provider<GeolocationManager> geolocationManagerProvider;

  private final Provider<SandboxChannel> sandboxChannelProvider;

  public AssignmentBuilder_Module_ObservableLocationServicePluginFactory(
      Provider<GeolocationManager> geolocationManagerProvider,
      Provider<SandboxChannel> sandboxChannelProvider) {
    this.geolocationManagerProvider = geolocationManagerProvider;
    this.sandboxChannelProvider = sandboxChannelProvider;
  }

  @Override
  public ServicePlugin get() {
    // Geolocation first, sandbox channel second, which is the order the module method expects;
    // each call runs the module method again.
    return observableLocationServicePlugin(geolocationManagerProvider.get(), sandboxChannelProvider.get());
  }

  public static AssignmentBuilder_Module_ObservableLocationServicePluginFactory create(
      Provider<GeolocationManager> geolocationManagerProvider,
      Provider<SandboxChannel> sandboxChannelProvider) {
    return new AssignmentBuilder_Module_ObservableLocationServicePluginFactory(geolocationManagerProvider, sandboxChannelProvider);
  }

  public static ServicePlugin observableLocationServicePlugin(GeolocationManager geolocationManager,
      SandboxChannel sandboxChannel) {
    // Guards against a null result: the value comes back unchanged or a NullPointerException is
    // thrown.
    return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.observableLocationServicePlugin(geolocationManager, sandboxChannel));
  }
}
