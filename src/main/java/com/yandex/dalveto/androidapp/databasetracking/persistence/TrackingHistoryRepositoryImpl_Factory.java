package com.yandex.dalveto.androidapp.databasetracking.persistence;

import factory.Factory;

import provider.Provider2;

/**
 * Each get() reads the TrackingHistoryPreferences provider and wraps the result in a new
 * TrackingHistoryRepositoryImpl. The preferences are passed through as given.
 */
public final class TrackingHistoryRepositoryImpl_Factory implements Factory<TrackingHistoryRepositoryImpl> {
  private final Provider2<TrackingHistoryPreferences> prefsProvider;

  public TrackingHistoryRepositoryImpl_Factory(Provider2<TrackingHistoryPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public TrackingHistoryRepositoryImpl get() {
    return newInstance(prefsProvider.get());
  }

  public static TrackingHistoryRepositoryImpl_Factory create(
      Provider2<TrackingHistoryPreferences> prefsProvider) {
    return new TrackingHistoryRepositoryImpl_Factory(prefsProvider);
  }

  public static TrackingHistoryRepositoryImpl newInstance(TrackingHistoryPreferences prefs) {
    return new TrackingHistoryRepositoryImpl(prefs);
  }
}
