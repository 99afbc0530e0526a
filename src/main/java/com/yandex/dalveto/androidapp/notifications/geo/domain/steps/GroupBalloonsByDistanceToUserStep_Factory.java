package com.yandex.dalveto.androidapp.notifications.geo.domain.steps;

import sf.e_2;

import geofencing.GeofencingService;

import zg.a_2;

/**
 * A factory for creating {@link GroupBalloonsByDistanceToUserStep} instances.
 */
public final class GroupBalloonsByDistanceToUserStep_Factory implements e_2<GroupBalloonsByDistanceToUserStep> {
  /**
   * Stored unresolved; the GeofencingService is only fetched when get() runs.
   */
  private final a_2<GeofencingService> geofencingServiceProvider;

  public GroupBalloonsByDistanceToUserStep_Factory(
      a_2<GeofencingService> geofencingServiceProvider) {
    this.geofencingServiceProvider = geofencingServiceProvider;
  }

  @Override
  public GroupBalloonsByDistanceToUserStep get() {
    // Builds a new step on every call around whatever the wrapper returns. This factory caches
    // nothing.
    return newInstance(geofencingServiceProvider.get());
  }

  public static GroupBalloonsByDistanceToUserStep_Factory create(
      a_2<GeofencingService> geofencingServiceProvider) {
    return new GroupBalloonsByDistanceToUserStep_Factory(geofencingServiceProvider);
  }

  public static GroupBalloonsByDistanceToUserStep newInstance(
      GeofencingService geofencingService) {
    return new GroupBalloonsByDistanceToUserStep(geofencingService);
  }
}
