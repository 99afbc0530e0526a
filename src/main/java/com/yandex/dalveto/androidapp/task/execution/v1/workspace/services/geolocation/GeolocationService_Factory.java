/*
 * Dagger factory for GeolocationService. get pulls a GeolocationManager and a SandboxChannel from
 * the providers on every call, so each get builds a new service. newInstance does the same with
 * dependencies that are already built, and create only wraps the providers.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.geolocation;

import com.yandex.dalveto.androidapp.geolocation.GeolocationManager;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeolocationService_Factory implements Factory<GeolocationService> {
  private final Provider<GeolocationManager> geolocationManagerProvider;

  private final Provider<SandboxChannel> sandboxChannelProvider;

  public GeolocationService_Factory(Provider<GeolocationManager> geolocationManagerProvider,
      Provider<SandboxChannel> sandboxChannelProvider) {
    this.geolocationManagerProvider = geolocationManagerProvider;
    this.sandboxChannelProvider = sandboxChannelProvider;
  }

  @Override
  public GeolocationService get() {
    return newInstance(geolocationManagerProvider.get(), sandboxChannelProvider.get());
  }

  /**
   * Nothing is resolved from the providers here; that waits until get.
   */
  public static GeolocationService_Factory create(
      Provider<GeolocationManager> geolocationManagerProvider,
      Provider<SandboxChannel> sandboxChannelProvider) {
    return new GeolocationService_Factory(geolocationManagerProvider, sandboxChannelProvider);
  }

  public static GeolocationService newInstance(
      GeolocationManager geolocationManager, SandboxChannel sandboxChannel) {
    return new GeolocationService(geolocationManager, sandboxChannel);
  }
}
