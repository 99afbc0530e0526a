package com.yandex.dalveto.androidapp.notifications.geo.domain.steps;

import com.yandex.dalveto.androidapp.notifications.geo.domain.gateways.GeoNotificationsRepository;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import sf.e_2;

import zg.a_2;

/**
 * A factory for creating {@link FilterGeolocationStep} instances.
 */
public final class FilterGeolocationStep_Factory implements e_2<FilterGeolocationStep> {
  private final a_2<GeoNotificationsRepository> geoNotificationsRepositoryProvider;

  /**
   * Named like the dependency, but this is the wrapper; get() yields the DateTimeProvider.
   */
  private final a_2<DateTimeProvider> dateTimeProvider;

  public FilterGeolocationStep_Factory(
      a_2<GeoNotificationsRepository> geoNotificationsRepositoryProvider,
      a_2<DateTimeProvider> dateTimeProvider) {
    this.geoNotificationsRepositoryProvider = geoNotificationsRepositoryProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public FilterGeolocationStep get() {
    // The repository is fetched before the time source. Both are fetched again on every call, so
    // each step gets whatever the wrappers return at that moment.
    return newInstance(geoNotificationsRepositoryProvider.get(), dateTimeProvider.get());
  }

  public static FilterGeolocationStep_Factory create(
      a_2<GeoNotificationsRepository> geoNotificationsRepositoryProvider,
      a_2<DateTimeProvider> dateTimeProvider) {
    return new FilterGeolocationStep_Factory(geoNotificationsRepositoryProvider, dateTimeProvider);
  }

  public static FilterGeolocationStep newInstance(
      GeoNotificationsRepository geoNotificationsRepository, DateTimeProvider dateTimeProvider) {
    // Argument order must match the FilterGeolocationStep constructor.
    return new FilterGeolocationStep(geoNotificationsRepository, dateTimeProvider);
  }
}
