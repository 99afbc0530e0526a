/*
 * Builds CountryInteractorImpl through its constructor: get() reads a CountryRepository from the
 * provider and hands it to newInstance, which creates a new interactor on each call.
 */
package com.yandex.dalveto.androidapp.profile.domain.interactors;

import com.yandex.dalveto.androidapp.profile.domain.gateways.CountryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryInteractorImpl_Factory implements Factory {
  private final Provider countryRepositoryProvider;

  public CountryInteractorImpl_Factory(Provider countryRepositoryProvider) {
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  @Override
  public CountryInteractorImpl get() {
    return newInstance((CountryRepository) countryRepositoryProvider.get());
  }

  public static CountryInteractorImpl_Factory create(
      Provider countryRepositoryProvider) {
    return new CountryInteractorImpl_Factory(countryRepositoryProvider);
  }

  /**
   * Builds the interactor from a repository the caller already holds, without any Provider; the
   * argument is not checked for null here.
   */
  public static CountryInteractorImpl newInstance(CountryRepository countryRepository) {
    return new CountryInteractorImpl(countryRepository);
  }
}
