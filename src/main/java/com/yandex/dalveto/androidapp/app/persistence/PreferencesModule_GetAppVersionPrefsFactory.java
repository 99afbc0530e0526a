/*
 * Produces AppVersionPrefs for Dagger. Each get call resolves a Context and forwards it to the
 * static PreferencesModule.getAppVersionPrefs method.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import com.yandex.dalveto.androidapp.preferences.AppVersionPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_GetAppVersionPrefsFactory implements Factory<AppVersionPrefs> {
  private final Provider<Context> contextProvider;

  public PreferencesModule_GetAppVersionPrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppVersionPrefs get() {
    // Resolves the Context on every call, so nothing is obtained when the factory is constructed.
    return getAppVersionPrefs(contextProvider.get());
  }

  public static PreferencesModule_GetAppVersionPrefsFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_GetAppVersionPrefsFactory(contextProvider);
  }

  public static AppVersionPrefs getAppVersionPrefs(Context context) {
    // A null return from the module fails here with a NullPointerException instead of reaching the
    // injected field.
    return Preconditions.checkNotNullFromProvides(PreferencesModule.getAppVersionPrefs(context));
  }
}
