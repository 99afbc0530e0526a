/*
 * Sets SelectCityModel's cityRegionsProvider field from a Provider. injectMembers asks the
 * Provider for an instance on every call and writes it through injectCityRegionsProvider, which
 * assigns the package-private field directly and so must live in the same package.
 */
package com.yandex.dalveto.androidapp.registration.select.city;

import dagger.MembersInjector;

import com.yandex.dalveto.androidapp.resources.collections.cityregions.CityRegionsProvider;

import javax.inject.Provider;

public final class SelectCityModel_MembersInjector
    implements MembersInjector<SelectCityModel> {
  private final Provider<CityRegionsProvider> cityRegionsProvider;

  public SelectCityModel_MembersInjector(Provider<CityRegionsProvider> cityRegionsProvider) {
    this.cityRegionsProvider = cityRegionsProvider;
  }

  public static MembersInjector<SelectCityModel> create(Provider<CityRegionsProvider> cityRegionsProvider) {
      return new SelectCityModel_MembersInjector(cityRegionsProvider);
  }

  public static void injectCityRegionsProvider(SelectCityModel instance, CityRegionsProvider cityRegionsProvider) {
    instance.cityRegionsProvider = cityRegionsProvider;
  }

  @Override
  public void injectMembers(SelectCityModel instance) {
    injectCityRegionsProvider(instance, cityRegionsProvider.get());
  }
}
