/*
 * Dagger factory for GoogleServicesGeolocationManager, whose constructor is package-private, so
 * the factory must share its package. get pulls a Context and Permissions from the providers on
 * every call and builds a new manager through newInstance, so each get returns a new instance.
 * create only wraps the two providers.
 */
package com.yandex.dalveto.androidapp.geolocation.gms;

import android.content.Context;

import com.yandex.dalveto.androidapp.core.permissions.Permissions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleServicesGeolocationManager_Factory implements Factory<GoogleServicesGeolocationManager> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<Permissions> permissionsProvider;

  public GoogleServicesGeolocationManager_Factory(Provider<Context> applicationContextProvider,
      Provider<Permissions> permissionsProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.permissionsProvider = permissionsProvider;
  }

  @Override
  public GoogleServicesGeolocationManager get() {
    // Both providers are read at get time, not when the factory is created.
    return newInstance(applicationContextProvider.get(), permissionsProvider.get());
  }

  public static GoogleServicesGeolocationManager_Factory create(
      Provider<Context> applicationContextProvider, Provider<Permissions> permissionsProvider) {
    return new GoogleServicesGeolocationManager_Factory(applicationContextProvider, permissionsProvider);
  }

  public static GoogleServicesGeolocationManager newInstance(Context applicationContext,
      Permissions permissions) {
    return new GoogleServicesGeolocationManager(applicationContext, permissions);
  }
}
