/*
 * Provides SourceTrackingPrefs through Dagger by feeding the Context from its provider into the
 * static PreferencesModule.getSourceTrackingPrefs method.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_GetSourceTrackingPrefsFactory implements Factory<SourceTrackingPrefs> {
  private final Provider<Context> contextProvider;

  public PreferencesModule_GetSourceTrackingPrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call repeats the provider lookup and the module call; this class keeps no instance
   * between calls.
   */
  @Override
  public SourceTrackingPrefs get() {
    return getSourceTrackingPrefs(contextProvider.get());
  }

  public static PreferencesModule_GetSourceTrackingPrefsFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_GetSourceTrackingPrefsFactory(contextProvider);
  }

  /**
   * A null returned by the module surfaces as a NullPointerException from
   * checkNotNullFromProvides.
   */
  public static SourceTrackingPrefs getSourceTrackingPrefs(Context context) {
    return Preconditions.checkNotNullFromProvides(
        PreferencesModule.getSourceTrackingPrefs(context));
  }
}
