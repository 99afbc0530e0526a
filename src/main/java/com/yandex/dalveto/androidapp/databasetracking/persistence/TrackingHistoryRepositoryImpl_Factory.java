/*
 * Builds TrackingHistoryRepositoryImpl for Dagger from a single TrackingHistoryPreferences
 * provider: get() reads the provider and passes the result to newInstance, which constructs a new
 * repository on each call.
 */
package com.yandex.dalveto.androidapp.databasetracking.persistence;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingHistoryRepositoryImpl_Factory implements Factory<TrackingHistoryRepositoryImpl> {
  private final Provider<TrackingHistoryPreferences> prefsProvider;

  public TrackingHistoryRepositoryImpl_Factory(Provider<TrackingHistoryPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public TrackingHistoryRepositoryImpl get() {
    // The preferences object is fetched on every call, so whether repositories share one
    // preferences instance depends entirely on how the provider is scoped.
    return newInstance(prefsProvider.get());
  }

  public static TrackingHistoryRepositoryImpl_Factory create(
      Provider<TrackingHistoryPreferences> prefsProvider) {
    return new TrackingHistoryRepositoryImpl_Factory(prefsProvider);
  }

  public static TrackingHistoryRepositoryImpl newInstance(TrackingHistoryPreferences prefs) {
    return new TrackingHistoryRepositoryImpl(prefs);
  }
}
