/*
 * Dagger factory that returns a new CityRepositoryImpl, with its own empty map, on every get call.
 */
package com.yandex.dalveto.androidapp.profile.data;

import dagger.internal.Factory;

public final class CityRepositoryImpl_Factory implements Factory<CityRepositoryImpl> {
  @Override
  public CityRepositoryImpl get() {
    return newInstance();
  }

  public static CityRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CityRepositoryImpl newInstance() {
    return new CityRepositoryImpl();
  }

  /**
   * The holder class defers building the shared factory until create first touches it.
   */
  private static final class InstanceHolder {
    private static final CityRepositoryImpl_Factory INSTANCE = new CityRepositoryImpl_Factory();
  }
}
