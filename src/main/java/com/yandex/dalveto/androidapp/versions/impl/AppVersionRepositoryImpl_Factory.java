/*
 * Supplies AppVersionRepositoryImpl objects to Dagger by combining providers for version
 * preferences, a local config repository and a DateTimeProvider. create captures the providers;
 * get resolves them on each call and passes them to newInstance, which invokes the constructor, so
 * every get yields a fresh repository object.
 */
package com.yandex.dalveto.androidapp.versions.impl;

import com.yandex.dalveto.androidapp.developer_options.domain.gateways.LocalConfigRepository;
import com.yandex.dalveto.androidapp.preferences.AppVersionPrefs;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppVersionRepositoryImpl_Factory implements Factory<AppVersionRepositoryImpl> {
  private final Provider<AppVersionPrefs> appVersionPrefsProvider;

  private final Provider<LocalConfigRepository> localConfigRepositoryProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  /**
   * Holds providers rather than values, so creating the dependencies waits until get.
   */
  public AppVersionRepositoryImpl_Factory(Provider<AppVersionPrefs> appVersionPrefsProvider,
      Provider<LocalConfigRepository> localConfigRepositoryProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.appVersionPrefsProvider = appVersionPrefsProvider;
    this.localConfigRepositoryProvider = localConfigRepositoryProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public AppVersionRepositoryImpl get() {
    // The prefs provider is resolved first, then the config repository, then the time source,
    // following Java's left-to-right argument order; none of the results is checked for null.
    return newInstance(appVersionPrefsProvider.get(), localConfigRepositoryProvider.get(), dateTimeProvider.get());
  }

  public static AppVersionRepositoryImpl_Factory create(
      Provider<AppVersionPrefs> appVersionPrefsProvider,
      Provider<LocalConfigRepository> localConfigRepositoryProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new AppVersionRepositoryImpl_Factory(appVersionPrefsProvider, localConfigRepositoryProvider, dateTimeProvider);
  }

  /**
   * Static entry point for building the repository from ready-made dependencies without a factory
   * instance.
   */
  public static AppVersionRepositoryImpl newInstance(AppVersionPrefs appVersionPrefs,
      LocalConfigRepository localConfigRepository, DateTimeProvider dateTimeProvider) {
    return new AppVersionRepositoryImpl(appVersionPrefs, localConfigRepository, dateTimeProvider);
  }
}
