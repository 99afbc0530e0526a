/*
 * Dagger factory for HuaweiServicesGeolocationManager: get() pulls a context, permissions and
 * Huawei geolocation settings from their providers and passes them to the constructor.
 */
package com.yandex.dalveto.androidapp.geolocation.hms;

import android.content.Context;

import com.yandex.dalveto.androidapp.core.permissions.Permissions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HuaweiServicesGeolocationManager_Factory
    implements Factory<HuaweiServicesGeolocationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Permissions> permissionsProvider;

  private final Provider<HuaweiGeolocationSettings> settingsProvider;

  public HuaweiServicesGeolocationManager_Factory(Provider<Context> contextProvider,
      Provider<Permissions> permissionsProvider, Provider<HuaweiGeolocationSettings> settingsProvider) {
    this.contextProvider = contextProvider;
    this.permissionsProvider = permissionsProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Reads every provider on each call and builds a new manager each time.
   */
  @Override
  public HuaweiServicesGeolocationManager get() {
    return newInstance(contextProvider.get(), permissionsProvider.get(), settingsProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static HuaweiServicesGeolocationManager_Factory create(Provider<Context> contextProvider,
      Provider<Permissions> permissionsProvider, Provider<HuaweiGeolocationSettings> settingsProvider) {
    return new HuaweiServicesGeolocationManager_Factory(contextProvider, permissionsProvider, settingsProvider);
  }

  /**
   * Builds a manager directly from ready values, bypassing the providers.
   */
  public static HuaweiServicesGeolocationManager newInstance(Context context,
      Permissions permissions, HuaweiGeolocationSettings settings) {
    return new HuaweiServicesGeolocationManager(context, permissions, settings);
  }
}
