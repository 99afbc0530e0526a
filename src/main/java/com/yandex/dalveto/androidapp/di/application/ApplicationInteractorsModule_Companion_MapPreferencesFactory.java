/*
 * Resolves OpenMapsPrefs from its provider on every get() and hands it to the static
 * mapPreferences, which calls the Companion module method and rejects a null result.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.preferences.OpenMapsPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import openmaps.OpenMapsPreferences;

import javax.inject.Provider;

/**
 * Supplies OpenMapsPreferences, built from OpenMapsPrefs by
 * ApplicationInteractorsModule.Companion.mapPreferences.
 */
public final class ApplicationInteractorsModule_Companion_MapPreferencesFactory implements Factory<OpenMapsPreferences> {
  private final Provider<OpenMapsPrefs> prefsProvider;

  /**
   * Stores the provider without calling it. No preferences are read until get().
   */
  public ApplicationInteractorsModule_Companion_MapPreferencesFactory(
      Provider<OpenMapsPrefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public OpenMapsPreferences get() {
    // The prefs provider is asked again on every call, because this factory keeps no
    // OpenMapsPreferences between calls.
    return mapPreferences(prefsProvider.get());
  }

  public static ApplicationInteractorsModule_Companion_MapPreferencesFactory create(
      Provider<OpenMapsPrefs> prefsProvider) {
    return new ApplicationInteractorsModule_Companion_MapPreferencesFactory(prefsProvider);
  }

  public static OpenMapsPreferences mapPreferences(OpenMapsPrefs prefs) {
    // A null from the Companion method becomes a NullPointerException from
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(ApplicationInteractorsModule.Companion.mapPreferences(prefs));
  }
}
