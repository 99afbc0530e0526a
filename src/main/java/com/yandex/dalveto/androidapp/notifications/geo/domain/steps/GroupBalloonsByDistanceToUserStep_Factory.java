/*
 * Builds GroupBalloonsByDistanceToUserStep objects around a GeofencingService imported from the
 * top-level geofencing package. The constructor or create stores the service provider; get
 * resolves it and passes the service through newInstance to the step's constructor.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.steps;

import dagger.internal.Factory;

import geofencing.GeofencingService;

import javax.inject.Provider;

/**
 * A factory for creating {@link GroupBalloonsByDistanceToUserStep} instances.
 */
public final class GroupBalloonsByDistanceToUserStep_Factory implements Factory<GroupBalloonsByDistanceToUserStep> {
  private final Provider<GeofencingService> geofencingServiceProvider;

  public GroupBalloonsByDistanceToUserStep_Factory(
      Provider<GeofencingService> geofencingServiceProvider) {
    this.geofencingServiceProvider = geofencingServiceProvider;
  }

  @Override
  public GroupBalloonsByDistanceToUserStep get() {
    return newInstance(geofencingServiceProvider.get());
  }

  public static GroupBalloonsByDistanceToUserStep_Factory create(
      Provider<GeofencingService> geofencingServiceProvider) {
    return new GroupBalloonsByDistanceToUserStep_Factory(geofencingServiceProvider);
  }

  /**
   * Direct construction path for callers that already hold a GeofencingService.
   */
  public static GroupBalloonsByDistanceToUserStep newInstance(
      GeofencingService geofencingService) {
    return new GroupBalloonsByDistanceToUserStep(geofencingService);
  }
}
