/*
 * Dagger factory that builds CityInteractorImpl from a city API and a city repository. The
 * constructor and create only keep the providers. get resolves both providers on each call and
 * passes them to newInstance, which constructs a new CityInteractorImpl every time. Any reuse of
 * instances therefore has to come from how the component scopes this factory.
 */
package com.yandex.dalveto.androidapp.profile.domain.interactors;

import com.yandex.dalveto.androidapp.profile.domain.gateways.CityApi;
import com.yandex.dalveto.androidapp.profile.domain.gateways.CityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityInteractorImpl_Factory implements Factory<CityInteractorImpl> {
  private final Provider<CityApi> cityApiProvider;

  private final Provider<CityRepository> cityRepositoryProvider;

  public CityInteractorImpl_Factory(Provider<CityApi> cityApiProvider,
      Provider<CityRepository> cityRepositoryProvider) {
    this.cityApiProvider = cityApiProvider;
    this.cityRepositoryProvider = cityRepositoryProvider;
  }

  @Override
  public CityInteractorImpl get() {
    return newInstance(cityApiProvider.get(), cityRepositoryProvider.get());
  }

  public static CityInteractorImpl_Factory create(Provider<CityApi> cityApiProvider,
      Provider<CityRepository> cityRepositoryProvider) {
    return new CityInteractorImpl_Factory(cityApiProvider, cityRepositoryProvider);
  }

  public static CityInteractorImpl newInstance(CityApi cityApi,
      CityRepository cityRepository) {
    return new CityInteractorImpl(cityApi, cityRepository);
  }
}
