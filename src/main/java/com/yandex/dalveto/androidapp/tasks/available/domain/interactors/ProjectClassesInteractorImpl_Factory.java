/*
 * Creates ProjectClassesInteractorImpl objects for Dagger. The class-list repository provider and
 * the available-filters repository provider are stored at construction. Each get call resolves
 * both, casts them and passes them to newInstance, which builds a new interactor every time.
 */
package com.yandex.dalveto.androidapp.tasks.available.domain.interactors;

import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.AvailableFiltersRepository;
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.ProjectClassesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectClassesInteractorImpl_Factory implements Factory {
  private final Provider classesRepositoryProvider;

  private final Provider filtersRepositoryProvider;

  public ProjectClassesInteractorImpl_Factory(Provider classesRepositoryProvider,
      Provider filtersRepositoryProvider) {
    this.classesRepositoryProvider = classesRepositoryProvider;
    this.filtersRepositoryProvider = filtersRepositoryProvider;
  }

  /**
   * Works the same as the constructor and resolves nothing.
   */
  public static ProjectClassesInteractorImpl_Factory create(
      Provider classesRepositoryProvider,
      Provider filtersRepositoryProvider) {
    return new ProjectClassesInteractorImpl_Factory(classesRepositoryProvider, filtersRepositoryProvider);
  }

  public static ProjectClassesInteractorImpl newInstance(
      ProjectClassesRepository classesRepository,
      AvailableFiltersRepository filtersRepository) {
    return new ProjectClassesInteractorImpl(classesRepository, filtersRepository);
  }

  @Override
  public ProjectClassesInteractorImpl get() {
    // Resolves the classes repository before the filters repository, matching the constructor's
    // parameter order. No result is cached between calls.
    return newInstance((ProjectClassesRepository) classesRepositoryProvider.get(), (AvailableFiltersRepository) filtersRepositoryProvider.get());
  }
}
