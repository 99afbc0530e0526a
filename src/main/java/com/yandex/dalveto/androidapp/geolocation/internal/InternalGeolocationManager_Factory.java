/*
 * Supplies InternalGeolocationManager for injection: create stores a Context provider and a
 * Permissions provider, and get reads both and passes them to newInstance, which calls the
 * two-argument constructor.
 */
package com.yandex.dalveto.androidapp.geolocation.internal;

import android.content.Context;

import com.yandex.dalveto.androidapp.core.permissions.Permissions;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. It builds a new manager per get(), resolving both providers each time. The
 * Context is used only to obtain the LocationManager.
 */
public final class InternalGeolocationManager_Factory implements Factory<InternalGeolocationManager> {
  private final Provider<Context> appContextProvider;

  private final Provider<Permissions> permissionsProvider;

  public InternalGeolocationManager_Factory(Provider<Context> appContextProvider,
      Provider<Permissions> permissionsProvider) {
    this.appContextProvider = appContextProvider;
    this.permissionsProvider = permissionsProvider;
  }

  @Override
  public InternalGeolocationManager get() {
    // Context is fetched before Permissions, in the constructor's argument order, and an exception
    // from either provider stops construction before any manager exists.
    return newInstance(appContextProvider.get(), permissionsProvider.get());
  }

  public static InternalGeolocationManager_Factory create(Provider<Context> appContextProvider,
      Provider<Permissions> permissionsProvider) {
    return new InternalGeolocationManager_Factory(appContextProvider, permissionsProvider);
  }

  /**
   * This is public and static, so callers can build a manager from values they already hold
   * instead of going through the providers.
   */
  public static InternalGeolocationManager newInstance(Context context, Permissions permissions) {
    return new InternalGeolocationManager(context, permissions);
  }
}
