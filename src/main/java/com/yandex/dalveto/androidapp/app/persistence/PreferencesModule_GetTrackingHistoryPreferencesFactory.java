/*
 * Creates TrackingHistoryPreferences for injection. get() pulls a Context from the held provider,
 * passes it to the static PreferencesModule.getTrackingHistoryPreferences, then checks that the
 * result is not null.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import com.yandex.dalveto.androidapp.databasetracking.persistence.TrackingHistoryPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_GetTrackingHistoryPreferencesFactory
    implements Factory<TrackingHistoryPreferences> {
  private final Provider<Context> contextProvider;

  public PreferencesModule_GetTrackingHistoryPreferencesFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * There is no memoization here, so repeated calls re-run the module method with whatever Context
   * the provider returns at that moment.
   */
  @Override
  public TrackingHistoryPreferences get() {
    return getTrackingHistoryPreferences(contextProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get().
   */
  public static PreferencesModule_GetTrackingHistoryPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_GetTrackingHistoryPreferencesFactory(contextProvider);
  }

  public static TrackingHistoryPreferences getTrackingHistoryPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(
        PreferencesModule.getTrackingHistoryPreferences(context));
  }
}
