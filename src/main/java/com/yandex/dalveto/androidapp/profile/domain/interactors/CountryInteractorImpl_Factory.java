package com.yandex.dalveto.androidapp.profile.domain.interactors;

import com.yandex.dalveto.androidapp.profile.domain.gateways.CountryRepository;

import sf.e_2;

import zg.a_2;

/**
 * Creates a new CountryInteractorImpl on every get(). Any single-instance behaviour must come from
 * outside this class.
 */
public final class CountryInteractorImpl_Factory implements e_2 {
  private final a_2 countryRepositoryProvider;

  public CountryInteractorImpl_Factory(a_2 countryRepositoryProvider) {
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  @Override
  public CountryInteractorImpl get() {
    // A provider yielding something other than CountryRepository fails here, not when the factory
    // is built.
    return newInstance((CountryRepository) countryRepositoryProvider.get());
  }

  public static CountryInteractorImpl_Factory create(
      a_2 countryRepositoryProvider) {
    return new CountryInteractorImpl_Factory(countryRepositoryProvider);
  }

  public static CountryInteractorImpl newInstance(CountryRepository countryRepository) {
    return new CountryInteractorImpl(countryRepository);
  }
}
