/*
 * Supplies OpenMapsPrefs to Dagger. Each get call resolves a Context from the provider and passes
 * it to the static PreferencesModule.getOpenMapsPrefs method.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import com.yandex.dalveto.androidapp.preferences.OpenMapsPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_GetOpenMapsPrefsFactory implements Factory<OpenMapsPrefs> {
  private final Provider<Context> contextProvider;

  public PreferencesModule_GetOpenMapsPrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OpenMapsPrefs get() {
    // The Context is resolved only here, when the value is requested.
    return getOpenMapsPrefs(contextProvider.get());
  }

  public static PreferencesModule_GetOpenMapsPrefsFactory create(Provider<Context> contextProvider) {
    return new PreferencesModule_GetOpenMapsPrefsFactory(contextProvider);
  }

  public static OpenMapsPrefs getOpenMapsPrefs(Context context) {
    // If the module returns null, a NullPointerException is thrown instead of null being injected.
    return Preconditions.checkNotNullFromProvides(PreferencesModule.getOpenMapsPrefs(context));
  }
}
