/*
 * Makes GetLocationStep objects. The constructor or create keeps a Provider of GeolocationManager,
 * and each get resolves it and passes the manager to the step through newInstance.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.steps;

import com.yandex.dalveto.androidapp.geolocation.GeolocationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory for creating {@link GetLocationStep} instances.
 */
public final class GetLocationStep_Factory implements Factory<GetLocationStep> {
  private final Provider<GeolocationManager> geolocationManagerProvider;

  public GetLocationStep_Factory(Provider<GeolocationManager> geolocationManagerProvider) {
    this.geolocationManagerProvider = geolocationManagerProvider;
  }

  /**
   * A new step is built on every call, and the manager is resolved again each time.
   */
  @Override
  public GetLocationStep get() {
    return newInstance(geolocationManagerProvider.get());
  }

  public static GetLocationStep_Factory create(
      Provider<GeolocationManager> geolocationManagerProvider) {
    return new GetLocationStep_Factory(geolocationManagerProvider);
  }

  public static GetLocationStep newInstance(GeolocationManager geolocationManager) {
    return new GetLocationStep(geolocationManager);
  }
}
