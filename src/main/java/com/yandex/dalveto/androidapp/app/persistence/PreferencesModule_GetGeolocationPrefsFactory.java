/*
 * Supplies GeolocationPrefs to Dagger. Each get call resolves a Context from the provider and
 * passes it to the static PreferencesModule.getGeolocationPrefs method.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import com.yandex.dalveto.androidapp.preferences.GeolocationPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_GetGeolocationPrefsFactory implements Factory<GeolocationPrefs> {
  private final Provider<Context> contextProvider;

  public PreferencesModule_GetGeolocationPrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GeolocationPrefs get() {
    // The Context is taken only when get runs, never at construction time.
    return getGeolocationPrefs(contextProvider.get());
  }

  public static PreferencesModule_GetGeolocationPrefsFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_GetGeolocationPrefsFactory(contextProvider);
  }

  public static GeolocationPrefs getGeolocationPrefs(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(PreferencesModule.getGeolocationPrefs(context));
  }
}
