package com.yandex.dalveto.androidapp.geolocation.gms;

import android.content.Context;

import com.yandex.dalveto.androidapp.core.permissions.Permissions;

import i.c.e_2;

import k.a.a;

/**
 * Resolves both providers on every get() call, and each call builds a new manager.
 */
public final class GoogleServicesGeolocationManager_Factory implements e_2<GoogleServicesGeolocationManager> {
  private final a<Context> applicationContextProvider;

  private final a<Permissions> permissionsProvider;

  public GoogleServicesGeolocationManager_Factory(a<Context> applicationContextProvider,
      a<Permissions> permissionsProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.permissionsProvider = permissionsProvider;
  }

  @Override
  public GoogleServicesGeolocationManager get() {
    return newInstance(applicationContextProvider.get(), permissionsProvider.get());
  }

  public static GoogleServicesGeolocationManager_Factory create(
      a<Context> applicationContextProvider, a<Permissions> permissionsProvider) {
    return new GoogleServicesGeolocationManager_Factory(applicationContextProvider, permissionsProvider);
  }

  /**
   * The context is used by the manager's own helpers, so an application context avoids holding on
   * to an activity.
   */
  public static GoogleServicesGeolocationManager newInstance(Context applicationContext,
      Permissions permissions) {
    return new GoogleServicesGeolocationManager(applicationContext, permissions);
  }
}
