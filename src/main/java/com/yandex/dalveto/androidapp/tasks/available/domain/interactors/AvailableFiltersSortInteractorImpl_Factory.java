/*
 * Creates AvailableFiltersSortInteractorImpl objects for Dagger. The six raw providers given to
 * the constructor or to create are stored in fields. Every get call asks each provider for a
 * value, casts it to the dependency type, and passes the six values to newInstance, which calls
 * the implementation's constructor. Nothing is cached here, so whether two get calls share a
 * repository or interactor depends only on what the providers return. The provider order in
 * create, in the fields and in newInstance must match the constructor's parameter order. A swap
 * between slots of different types shows up only as a ClassCastException inside get.
 */
package com.yandex.dalveto.androidapp.tasks.available.domain.interactors;

import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor;
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.AvailableFiltersRepository;
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.AvailableSortRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailableFiltersSortInteractorImpl_Factory implements Factory {
  private final Provider filtersRepositoryProvider;

  private final Provider sortRepositoryProvider;

  private final Provider requestersInteractorProvider;

  private final Provider projectClassesInteractorProvider;

  private final Provider experimentsInteractorProvider;

  private final Provider localizationServiceProvider;

  public AvailableFiltersSortInteractorImpl_Factory(Provider filtersRepositoryProvider,
      Provider sortRepositoryProvider, Provider requestersInteractorProvider,
      Provider projectClassesInteractorProvider,
      Provider experimentsInteractorProvider,
      Provider localizationServiceProvider) {
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.sortRepositoryProvider = sortRepositoryProvider;
    this.requestersInteractorProvider = requestersInteractorProvider;
    this.projectClassesInteractorProvider = projectClassesInteractorProvider;
    this.experimentsInteractorProvider = experimentsInteractorProvider;
    this.localizationServiceProvider = localizationServiceProvider;
  }

  /**
   * Works the same as the constructor and only stores the providers. None of them is called until
   * get, so they only need to be usable by then.
   */
  public static AvailableFiltersSortInteractorImpl_Factory create(
      Provider filtersRepositoryProvider, Provider sortRepositoryProvider,
      Provider requestersInteractorProvider,
      Provider projectClassesInteractorProvider,
      Provider experimentsInteractorProvider,
      Provider localizationServiceProvider) {
    return new AvailableFiltersSortInteractorImpl_Factory(filtersRepositoryProvider, sortRepositoryProvider, requestersInteractorProvider, projectClassesInteractorProvider, experimentsInteractorProvider, localizationServiceProvider);
  }

  /**
   * Builds the interactor directly from dependencies that are already resolved, without going
   * through the providers.
   */
  public static AvailableFiltersSortInteractorImpl newInstance(
      AvailableFiltersRepository filtersRepository, AvailableSortRepository sortRepository,
      RequestersInteractor requestersInteractor, ProjectClassesInteractor projectClassesInteractor,
      SyncExperimentsInteractor experimentsInteractor, LocalizationService localizationService) {
    return new AvailableFiltersSortInteractorImpl(filtersRepository, sortRepository, requestersInteractor, projectClassesInteractor, experimentsInteractor, localizationService);
  }

  @Override
  public AvailableFiltersSortInteractorImpl get() {
    // Resolves the providers left to right in constructor order, so any work one provider does
    // happens before the next one is asked.
    return newInstance((AvailableFiltersRepository) filtersRepositoryProvider.get(), (AvailableSortRepository) sortRepositoryProvider.get(), (RequestersInteractor) requestersInteractorProvider.get(), (ProjectClassesInteractor) projectClassesInteractorProvider.get(), (SyncExperimentsInteractor) experimentsInteractorProvider.get(), (LocalizationService) localizationServiceProvider.get());
  }
}
