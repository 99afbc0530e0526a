/*
 * Supplies MapPrefs to Dagger. Each get call takes a Context from the provider and passes it to
 * the static PreferencesModule.getMapPrefs method.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import com.yandex.dalveto.androidapp.preferences.MapPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_GetMapPrefsFactory implements Factory<MapPrefs> {
  private final Provider<Context> contextProvider;

  public PreferencesModule_GetMapPrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MapPrefs get() {
    // Called on every request, with no caching inside this factory.
    return getMapPrefs(contextProvider.get());
  }

  public static PreferencesModule_GetMapPrefsFactory create(Provider<Context> contextProvider) {
    return new PreferencesModule_GetMapPrefsFactory(contextProvider);
  }

  public static MapPrefs getMapPrefs(Context context) {
    // A null return from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(PreferencesModule.getMapPrefs(context));
  }
}
