/*
 * Supplies GeolocationService instances to Dagger: the factory holds three providers, and get()
 * resolves each provider and passes the values to newInstance, which calls the service
 * constructor. The static create and newInstance entry points let callers build the factory, or
 * the service itself, without going through an instance.
 */
package com.yandex.dalveto.androidapp.workspace.services.geolocation;

import com.yandex.dalveto.androidapp.geolocation.CompositeGeolocationManager;
import com.yandex.dalveto.androidapp.task.workspace.UserInteractor;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new GeolocationService from the three providers, so each
 * instance registers its own sandbox request handlers.
 */
public final class GeolocationService_Factory implements Factory<GeolocationService> {
  /**
   * Resolved again in each get(). The result becomes the manager that the service's one-shot and
   * watch requests use.
   */
  private final Provider<CompositeGeolocationManager> geolocationManagerProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<SandboxChannel> sandboxChannelProvider;

  public GeolocationService_Factory(
      Provider<CompositeGeolocationManager> geolocationManagerProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<SandboxChannel> sandboxChannelProvider) {
    this.geolocationManagerProvider = geolocationManagerProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.sandboxChannelProvider = sandboxChannelProvider;
  }

  @Override
  public GeolocationService get() {
    // All three providers are resolved on every call, in constructor parameter order, and nothing
    // is cached here.
    return newInstance(
        geolocationManagerProvider.get(), userInteractorProvider.get(), sandboxChannelProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static GeolocationService_Factory create(
      Provider<CompositeGeolocationManager> geolocationManagerProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<SandboxChannel> sandboxChannelProvider) {
    return new GeolocationService_Factory(
        geolocationManagerProvider, userInteractorProvider, sandboxChannelProvider);
  }

  /** Proxies {@link GeolocationService#GeolocationService(CompositeGeolocationManager, UserInteractor, SandboxChannel)} constructor. */
  public static GeolocationService newInstance(
      CompositeGeolocationManager geolocationManager,
      UserInteractor userInteractor,
      SandboxChannel sandboxChannel) {
    // Any exception the constructor throws propagates unchanged from here and from get().
    return new GeolocationService(geolocationManager, userInteractor, sandboxChannel);
  }
}
