/*
 * Supplies DeviceInfoPrefs to Dagger. get() takes a Context from the held provider and passes it
 * to PreferencesModule.INSTANCE.provideAppmetricaDeviceIdPrefs, whose return type here is
 * DeviceInfoPrefs.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import com.yandex.dalveto.androidapp.preferences.DeviceInfoPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideAppmetricaDeviceIdPrefsFactory implements Factory<DeviceInfoPrefs> {
  private final Provider<Context> contextProvider;

  public PreferencesModule_ProvideAppmetricaDeviceIdPrefsFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call re-runs the module method, since this factory stores nothing but the provider.
   */
  @Override
  public DeviceInfoPrefs get() {
    return provideAppmetricaDeviceIdPrefs(contextProvider.get());
  }

  public static PreferencesModule_ProvideAppmetricaDeviceIdPrefsFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_ProvideAppmetricaDeviceIdPrefsFactory(contextProvider);
  }

  /**
   * A null from the module causes a NullPointerException here rather than a null injection.
   */
  public static DeviceInfoPrefs provideAppmetricaDeviceIdPrefs(Context context) {
    return Preconditions.checkNotNullFromProvides(
        PreferencesModule.INSTANCE.provideAppmetricaDeviceIdPrefs(context));
  }
}
