/*
 * Dagger factory that builds CityApiImpl instances, each time pulling a CityRegionFactory from the
 * supplied provider.
 */
package com.yandex.dalveto.androidapp.profile.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityApiImpl_Factory implements Factory<CityApiImpl> {
  private final Provider<CityRegionFactory> cityRegionFactoryProvider;

  public CityApiImpl_Factory(Provider<CityRegionFactory> cityRegionFactoryProvider) {
    this.cityRegionFactoryProvider = cityRegionFactoryProvider;
  }

  @Override
  public CityApiImpl get() {
    // The provider is asked again on every call, so whether instances share one CityRegionFactory
    // depends on how that provider is scoped.
    return newInstance(cityRegionFactoryProvider.get());
  }

  public static CityApiImpl_Factory create(
      Provider<CityRegionFactory> cityRegionFactoryProvider) {
    return new CityApiImpl_Factory(cityRegionFactoryProvider);
  }

  public static CityApiImpl newInstance(CityRegionFactory cityRegionFactory) {
    return new CityApiImpl(cityRegionFactory);
  }
}
