/*
 * Dagger factory that creates a new CityRegionFactory on each get call, while the factory itself
 * is one shared instance.
 */
package com.yandex.dalveto.androidapp.profile.data;

import dagger.internal.Factory;

public final class CityRegionFactory_Factory implements Factory<CityRegionFactory> {
  @Override
  public CityRegionFactory get() {
    return newInstance();
  }

  public static CityRegionFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CityRegionFactory newInstance() {
    return new CityRegionFactory();
  }

  /**
   * The holder class defers building the shared factory until create first touches it.
   */
  private static final class InstanceHolder {
    private static final CityRegionFactory_Factory INSTANCE = new CityRegionFactory_Factory();
  }
}
