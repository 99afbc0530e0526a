/*
 * Creates ReplaceGeofencesStep objects from a Provider of GeofenceRepository. The constructor or
 * create stores the provider, get resolves it on each call, and newInstance passes the repository
 * to the step's constructor.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.steps;

import com.yandex.dalveto.androidapp.notifications.geo.domain.gateways.GeofenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory for creating {@link ReplaceGeofencesStep} instances.
 */
public final class ReplaceGeofencesStep_Factory implements Factory<ReplaceGeofencesStep> {
  /**
   * The repository is not fetched when the factory is created, only when get runs, so any provider
   * failure appears at that point.
   */
  private final Provider<GeofenceRepository> geofenceRepositoryProvider;

  public ReplaceGeofencesStep_Factory(Provider<GeofenceRepository> geofenceRepositoryProvider) {
    this.geofenceRepositoryProvider = geofenceRepositoryProvider;
  }

  @Override
  public ReplaceGeofencesStep get() {
    return newInstance(geofenceRepositoryProvider.get());
  }

  public static ReplaceGeofencesStep_Factory create(
      Provider<GeofenceRepository> geofenceRepositoryProvider) {
    return new ReplaceGeofencesStep_Factory(geofenceRepositoryProvider);
  }

  public static ReplaceGeofencesStep newInstance(GeofenceRepository geofenceRepository) {
    return new ReplaceGeofencesStep(geofenceRepository);
  }
}
