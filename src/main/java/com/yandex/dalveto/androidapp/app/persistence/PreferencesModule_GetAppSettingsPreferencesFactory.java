/*
 * Supplies AppSettingsPreferences to Dagger. Each get call takes a Context from the stored
 * provider and passes it to the static PreferencesModule.getAppSettingsPreferences method.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import com.yandex.dalveto.androidapp.settings.data.AppSettingsPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_GetAppSettingsPreferencesFactory implements Factory<AppSettingsPreferences> {
  private final Provider<Context> contextProvider;

  public PreferencesModule_GetAppSettingsPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppSettingsPreferences get() {
    // Nothing is cached here. Every call asks the module again, so whether the same object comes
    // back depends on the module and on the Context provider.
    return getAppSettingsPreferences(contextProvider.get());
  }

  public static PreferencesModule_GetAppSettingsPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_GetAppSettingsPreferencesFactory(contextProvider);
  }

  public static AppSettingsPreferences getAppSettingsPreferences(Context context) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(PreferencesModule.getAppSettingsPreferences(context));
  }
}
