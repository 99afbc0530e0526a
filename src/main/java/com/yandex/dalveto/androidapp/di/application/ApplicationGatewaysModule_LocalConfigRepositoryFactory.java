package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.developer_options.domain.gateways.LocalConfigRepository;
import com.yandex.dalveto.androidapp.developer_options.domain.interactors.DeveloperOptionsInteractor;

import sf.Factory;
import sf.Preconditions;

import zg.Provider2;

/**
 * Supplies a LocalConfigRepository. Only the interactor is resolved before the module is called.
 */
public final class ApplicationGatewaysModule_LocalConfigRepositoryFactory implements Factory<LocalConfigRepository> {
  private final Provider2<DeveloperOptionsInteractor> developerOptionsInteractorProvider;

  private final Provider2 localConfigDaoProvider;

  private final Provider2 invalidationTrackerProvider;

  public ApplicationGatewaysModule_LocalConfigRepositoryFactory(
      Provider2<DeveloperOptionsInteractor> developerOptionsInteractorProvider,
      Provider2 localConfigDaoProvider,
      Provider2 invalidationTrackerProvider) {
    this.developerOptionsInteractorProvider = developerOptionsInteractorProvider;
    this.localConfigDaoProvider = localConfigDaoProvider;
    this.invalidationTrackerProvider = invalidationTrackerProvider;
  }

  @Override
  public LocalConfigRepository get() {
    // The DAO and tracker providers are passed unresolved. The module method decides when, and how
    // often, they are called.
    return localConfigRepository(developerOptionsInteractorProvider.get(), localConfigDaoProvider, invalidationTrackerProvider);
  }

  public static ApplicationGatewaysModule_LocalConfigRepositoryFactory create(
      Provider2<DeveloperOptionsInteractor> developerOptionsInteractorProvider,
      Provider2 localConfigDaoProvider,
      Provider2 invalidationTrackerProvider) {
    return new ApplicationGatewaysModule_LocalConfigRepositoryFactory(developerOptionsInteractorProvider, localConfigDaoProvider, invalidationTrackerProvider);
  }

  /**
   * The argument order must match the module method: interactor first, then the two providers.
   */
  public static LocalConfigRepository localConfigRepository(
      DeveloperOptionsInteractor developerOptionsInteractor,
      Provider2 localConfigDao,
      Provider2 invalidationTracker) {
    return Preconditions.checkNotNullFromProvides(ApplicationGatewaysModule.localConfigRepository(developerOptionsInteractor, localConfigDao, invalidationTracker));
  }
}
