/*
 * Creates RequestersInteractorImpl objects for Dagger. Providers for the requesters repository and
 * the available-filters repository are kept in fields. Each get call resolves both, casts them and
 * passes them to newInstance, so every call returns a newly constructed interactor.
 */
package com.yandex.dalveto.androidapp.tasks.available.domain.interactors;

import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.AvailableFiltersRepository;
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.RequestersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestersInteractorImpl_Factory implements Factory {
  private final Provider requestersRepositoryProvider;

  private final Provider filtersRepositoryProvider;

  public RequestersInteractorImpl_Factory(Provider requestersRepositoryProvider,
      Provider filtersRepositoryProvider) {
    this.requestersRepositoryProvider = requestersRepositoryProvider;
    this.filtersRepositoryProvider = filtersRepositoryProvider;
  }

  public static RequestersInteractorImpl_Factory create(
      Provider requestersRepositoryProvider,
      Provider filtersRepositoryProvider) {
    return new RequestersInteractorImpl_Factory(requestersRepositoryProvider, filtersRepositoryProvider);
  }

  /**
   * The direct construction path that get uses. It can also be called with dependencies already in
   * hand, bypassing the providers.
   */
  public static RequestersInteractorImpl newInstance(RequestersRepository requestersRepository,
      AvailableFiltersRepository filtersRepository) {
    return new RequestersInteractorImpl(requestersRepository, filtersRepository);
  }

  @Override
  public RequestersInteractorImpl get() {
    // A provider that returns the wrong type fails here with a ClassCastException.
    return newInstance((RequestersRepository) requestersRepositoryProvider.get(), (AvailableFiltersRepository) filtersRepositoryProvider.get());
  }
}
