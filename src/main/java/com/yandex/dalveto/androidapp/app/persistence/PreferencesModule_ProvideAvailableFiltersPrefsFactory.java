/*
 * Builds AvailableFiltersPreferences for injection by feeding a provider-supplied Context into
 * PreferencesModule.INSTANCE.provideAvailableFiltersPrefs and checking that the result is
 * non-null.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import com.yandex.dalveto.androidapp.tasks.available.data.preferences.AvailableFiltersPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideAvailableFiltersPrefsFactory implements Factory<AvailableFiltersPreferences> {
  /**
   * Kept as a provider so the Context is resolved lazily, at each get(), not when the factory is
   * built.
   */
  private final Provider<Context> contextProvider;

  public PreferencesModule_ProvideAvailableFiltersPrefsFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AvailableFiltersPreferences get() {
    return provideAvailableFiltersPrefs(contextProvider.get());
  }

  public static PreferencesModule_ProvideAvailableFiltersPrefsFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_ProvideAvailableFiltersPrefsFactory(contextProvider);
  }

  /**
   * Can be called without the factory when a Context is already available; the same null check
   * applies.
   */
  public static AvailableFiltersPreferences provideAvailableFiltersPrefs(Context context) {
    return Preconditions.checkNotNullFromProvides(
        PreferencesModule.INSTANCE.provideAvailableFiltersPrefs(context));
  }
}
