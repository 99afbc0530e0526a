/*
 * Supplies LocalConfigRepository objects to a Dagger graph by delegating to the static
 * ApplicationGatewaysModule.localConfigRepository method. On each get() the interactor provider is
 * resolved right away. The DAO and invalidation-tracker providers are handed over as providers, so
 * the module decides when or whether to call them. The three stored providers are the factory's
 * only state, set once through create() or the constructor.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.developer_options.domain.gateways.LocalConfigRepository;
import com.yandex.dalveto.androidapp.developer_options.domain.interactors.DeveloperOptionsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationGatewaysModule_LocalConfigRepositoryFactory implements Factory<LocalConfigRepository> {
  private final Provider<DeveloperOptionsInteractor> developerOptionsInteractorProvider;

  /**
   * Raw Provider with no type argument; this class never calls get() on it and only forwards the
   * provider itself.
   */
  private final Provider localConfigDaoProvider;

  private final Provider invalidationTrackerProvider;

  public ApplicationGatewaysModule_LocalConfigRepositoryFactory(
      Provider<DeveloperOptionsInteractor> developerOptionsInteractorProvider,
      Provider localConfigDaoProvider,
      Provider invalidationTrackerProvider) {
    this.developerOptionsInteractorProvider = developerOptionsInteractorProvider;
    this.localConfigDaoProvider = localConfigDaoProvider;
    this.invalidationTrackerProvider = invalidationTrackerProvider;
  }

  @Override
  public LocalConfigRepository get() {
    // Each call resolves a fresh value from the interactor provider, while the other two arguments
    // stay unresolved providers.
    return localConfigRepository(developerOptionsInteractorProvider.get(), localConfigDaoProvider, invalidationTrackerProvider);
  }

  public static ApplicationGatewaysModule_LocalConfigRepositoryFactory create(
      Provider<DeveloperOptionsInteractor> developerOptionsInteractorProvider,
      Provider localConfigDaoProvider,
      Provider invalidationTrackerProvider) {
    return new ApplicationGatewaysModule_LocalConfigRepositoryFactory(developerOptionsInteractorProvider, localConfigDaoProvider, invalidationTrackerProvider);
  }

  public static LocalConfigRepository localConfigRepository(
      DeveloperOptionsInteractor developerOptionsInteractor,
      Provider localConfigDao,
      Provider invalidationTracker) {
    // checkNotNullFromProvides throws if the module method returns null, so callers of get() and
    // of this static method never receive a null repository.
    return Preconditions.checkNotNullFromProvides(ApplicationGatewaysModule.localConfigRepository(developerOptionsInteractor, localConfigDao, invalidationTracker));
  }
}
