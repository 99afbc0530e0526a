/*
 * Supplies YandexMapsPrefs for dependency injection by passing a Context from its provider to
 * PreferencesModule.getYandexMapsPrefs on every get() call.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import com.yandex.dalveto.androidapp.preferences.YandexMapsPrefs;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesModule_GetYandexMapsPrefsFactory implements Factory<YandexMapsPrefs> {
  private final Provider<Context> contextProvider;

  public PreferencesModule_GetYandexMapsPrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public YandexMapsPrefs get() {
    return getYandexMapsPrefs(contextProvider.get());
  }

  public static PreferencesModule_GetYandexMapsPrefsFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_GetYandexMapsPrefsFactory(contextProvider);
  }

  public static YandexMapsPrefs getYandexMapsPrefs(Context context) {
    // Preconditions.checkNotNull turns a null result from the module method into a
    // NullPointerException here, so consumers of this factory never receive a null
    // YandexMapsPrefs.
    return Preconditions.checkNotNull(PreferencesModule.getYandexMapsPrefs(context));
  }
}
