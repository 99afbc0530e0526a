/*
 * Builds FilterGeolocationStep objects from two providers, one for a GeoNotificationsRepository
 * and one for a DateTimeProvider, which the constructor or create stores. Each get resolves both,
 * repository first, and newInstance hands them to the step's constructor in that same order.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.steps;

import com.yandex.dalveto.androidapp.notifications.geo.domain.gateways.GeoNotificationsRepository;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory for creating {@link FilterGeolocationStep} instances.
 */
public final class FilterGeolocationStep_Factory implements Factory<FilterGeolocationStep> {
  private final Provider<GeoNotificationsRepository> geoNotificationsRepositoryProvider;

  /**
   * Like the other field, this is a Provider; the missing suffix does not mean it holds the clock
   * directly.
   */
  private final Provider<DateTimeProvider> dateTimeProvider;

  public FilterGeolocationStep_Factory(
      Provider<GeoNotificationsRepository> geoNotificationsRepositoryProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.geoNotificationsRepositoryProvider = geoNotificationsRepositoryProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public FilterGeolocationStep get() {
    return newInstance(geoNotificationsRepositoryProvider.get(), dateTimeProvider.get());
  }

  public static FilterGeolocationStep_Factory create(
      Provider<GeoNotificationsRepository> geoNotificationsRepositoryProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new FilterGeolocationStep_Factory(geoNotificationsRepositoryProvider, dateTimeProvider);
  }

  /**
   * The argument order is repository, then clock, matching the step's constructor. The two types
   * differ, so swapping them here would not compile.
   */
  public static FilterGeolocationStep newInstance(
      GeoNotificationsRepository geoNotificationsRepository, DateTimeProvider dateTimeProvider) {
    return new FilterGeolocationStep(geoNotificationsRepository, dateTimeProvider);
  }
}
