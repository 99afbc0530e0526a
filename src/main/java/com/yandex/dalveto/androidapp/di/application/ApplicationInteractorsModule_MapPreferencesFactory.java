/*
 * Exposes OpenMapsPreferences to Dagger by adapting an OpenMapsPrefs value. get reads it from the
 * stored provider, and mapPreferences passes it to ApplicationInteractorsModule.mapPreferences,
 * throwing if the module returns null.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.preferences.OpenMapsPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import openmaps.OpenMapsPreferences;

import javax.inject.Provider;

public final class ApplicationInteractorsModule_MapPreferencesFactory implements Factory<OpenMapsPreferences> {
    private final Provider<OpenMapsPrefs> prefsProvider;

    public ApplicationInteractorsModule_MapPreferencesFactory(Provider<OpenMapsPrefs> provider) {
        this.prefsProvider = provider;
    }

    public static ApplicationInteractorsModule_MapPreferencesFactory create(Provider<OpenMapsPrefs> provider) {
        return new ApplicationInteractorsModule_MapPreferencesFactory(provider);
    }

    public static OpenMapsPreferences mapPreferences(OpenMapsPrefs openMapsPrefs) {
        return (OpenMapsPreferences) Preconditions.checkNotNullFromProvides(ApplicationInteractorsModule.mapPreferences(openMapsPrefs));
    }

    @Override // zg.Provider
    public OpenMapsPreferences get() {
        // Each get calls the module again with a freshly requested value; this class stores only
        // the provider, not the result.
        return mapPreferences(this.prefsProvider.get());
    }
}
