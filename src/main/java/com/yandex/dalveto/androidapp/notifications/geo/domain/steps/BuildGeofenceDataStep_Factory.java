/*
 * Supplies BuildGeofenceDataStep instances. Each get call takes a DateTimeProvider from the stored
 * Provider and passes it to the step's constructor through newInstance. create is a static alias
 * for the constructor.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.steps;

import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory for creating {@link BuildGeofenceDataStep} instances.
 */
public final class BuildGeofenceDataStep_Factory implements Factory<BuildGeofenceDataStep> {
  /**
   * Despite its name, this field is a Provider, so the clock object is resolved anew for each step
   * that is built.
   */
  private final Provider<DateTimeProvider> dateTimeProvider;

  public BuildGeofenceDataStep_Factory(Provider<DateTimeProvider> dateTimeProvider) {
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public BuildGeofenceDataStep get() {
    return newInstance(dateTimeProvider.get());
  }

  public static BuildGeofenceDataStep_Factory create(Provider<DateTimeProvider> dateTimeProvider) {
    return new BuildGeofenceDataStep_Factory(dateTimeProvider);
  }

  public static BuildGeofenceDataStep newInstance(DateTimeProvider dateTimeProvider) {
    return new BuildGeofenceDataStep(dateTimeProvider);
  }
}
