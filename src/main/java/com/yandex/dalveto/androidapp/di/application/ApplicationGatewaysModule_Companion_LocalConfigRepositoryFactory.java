/*
 * Builds the LocalConfigRepository through
 * ApplicationGatewaysModule.Companion.localConfigRepository, mixing one resolved dependency, a
 * DeveloperOptionsInteractor, with two that stay wrapped in Provider objects.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.developer_options.domain.gateways.LocalConfigRepository;
import com.yandex.dalveto.androidapp.developer_options.domain.interactors.DeveloperOptionsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationGatewaysModule_Companion_LocalConfigRepositoryFactory implements Factory {
  /**
   * The only provider that this factory itself calls.
   */
  private final Provider developerOptionsInteractorProvider;

  /**
   * Never called here, because the Provider object itself is the argument handed to the module.
   */
  private final Provider localConfigDaoProvider;

  /**
   * Like localConfigDaoProvider, it is forwarded as is, so this factory does not check its value
   * type.
   */
  private final Provider invalidationTrackerProvider;

  public ApplicationGatewaysModule_Companion_LocalConfigRepositoryFactory(
      Provider developerOptionsInteractorProvider,
      Provider localConfigDaoProvider,
      Provider invalidationTrackerProvider) {
    this.developerOptionsInteractorProvider = developerOptionsInteractorProvider;
    this.localConfigDaoProvider = localConfigDaoProvider;
    this.invalidationTrackerProvider = invalidationTrackerProvider;
  }

  @Override
  public LocalConfigRepository get() {
    // Only the DeveloperOptionsInteractor is resolved here. localConfigDao and invalidationTracker
    // reach the module as unresolved Provider objects, so their get() runs when the module chooses,
    // possibly later or never. Passing resolved values instead would change when those
    // dependencies are built.
    return localConfigRepository((DeveloperOptionsInteractor) developerOptionsInteractorProvider.get(), localConfigDaoProvider, invalidationTrackerProvider);
  }

  /**
   * The parameters are raw, so any Provider is accepted: a wrong type for the interactor shows up
   * as ClassCastException in get(), while wrong types in the other two surface only inside the
   * module.
   */
  public static ApplicationGatewaysModule_Companion_LocalConfigRepositoryFactory create(
      Provider developerOptionsInteractorProvider,
      Provider localConfigDaoProvider,
      Provider invalidationTrackerProvider) {
    return new ApplicationGatewaysModule_Companion_LocalConfigRepositoryFactory(developerOptionsInteractorProvider, localConfigDaoProvider, invalidationTrackerProvider);
  }

  public static LocalConfigRepository localConfigRepository(
      DeveloperOptionsInteractor developerOptionsInteractor,
      Provider localConfigDao,
      Provider invalidationTracker) {
    // A null from the module becomes a NullPointerException.
    return (LocalConfigRepository) Preconditions.checkNotNullFromProvides(ApplicationGatewaysModule.Companion.localConfigRepository(developerOptionsInteractor, localConfigDao, invalidationTracker));
  }
}
