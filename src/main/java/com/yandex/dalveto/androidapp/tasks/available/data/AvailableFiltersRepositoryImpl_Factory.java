/*
 * A Dagger factory that builds AvailableFiltersRepositoryImpl from a preferences provider and a
 * date-time provider. Each call to get pulls a value from both providers and passes them to
 * newInstance, so each call builds a new repository. create wraps the providers into a factory,
 * and newInstance builds the repository straight from ready values.
 */
package com.yandex.dalveto.androidapp.tasks.available.data;

import com.yandex.dalveto.androidapp.tasks.available.data.preferences.AvailableFiltersPreferences;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailableFiltersRepositoryImpl_Factory implements Factory<AvailableFiltersRepositoryImpl> {
  private final Provider<AvailableFiltersPreferences> prefsProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  public AvailableFiltersRepositoryImpl_Factory(Provider<AvailableFiltersPreferences> prefsProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.prefsProvider = prefsProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public AvailableFiltersRepositoryImpl get() {
    // The providers are read in constructor-argument order, preferences first and the date-time
    // provider second.
    return newInstance(prefsProvider.get(), dateTimeProvider.get());
  }

  public static AvailableFiltersRepositoryImpl_Factory create(
      Provider<AvailableFiltersPreferences> prefsProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new AvailableFiltersRepositoryImpl_Factory(prefsProvider, dateTimeProvider);
  }

  public static AvailableFiltersRepositoryImpl newInstance(
      AvailableFiltersPreferences prefs, DateTimeProvider dateTimeProvider) {
    return new AvailableFiltersRepositoryImpl(prefs, dateTimeProvider);
  }
}
