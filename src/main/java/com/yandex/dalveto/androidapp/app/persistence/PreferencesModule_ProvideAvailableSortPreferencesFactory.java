/*
 * Provides AvailableSortPreferences to the Dagger graph. Its only state is a Context provider,
 * read on every get() and passed to PreferencesModule.INSTANCE.provideAvailableSortPreferences.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import com.yandex.dalveto.androidapp.tasks.available.data.preferences.AvailableSortPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideAvailableSortPreferencesFactory implements Factory<AvailableSortPreferences> {
  private final Provider<Context> contextProvider;

  public PreferencesModule_ProvideAvailableSortPreferencesFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * No caching happens here, so two calls may yield two separate objects unless the module returns
   * a shared one.
   */
  @Override
  public AvailableSortPreferences get() {
    return provideAvailableSortPreferences(contextProvider.get());
  }

  public static PreferencesModule_ProvideAvailableSortPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_ProvideAvailableSortPreferencesFactory(contextProvider);
  }

  /**
   * Wraps the module call in Dagger's non-null check, so a null result throws instead of being
   * returned.
   */
  public static AvailableSortPreferences provideAvailableSortPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(
        PreferencesModule.INSTANCE.provideAvailableSortPreferences(context));
  }
}
