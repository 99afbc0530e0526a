package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.developer_options.domain.gateways.LocalConfigRepository;
import com.yandex.dalveto.androidapp.developer_options.domain.interactors.DeveloperOptionsInteractor;

import sf.e_2;
import sf.i_2;

import zg.a_2;

public final class ApplicationGatewaysModule_Companion_LocalConfigRepositoryFactory implements e_2 {
  private final a_2 developerOptionsInteractorProvider;

  private final a_2 localConfigDaoProvider;

  private final a_2 invalidationTrackerProvider;

  public ApplicationGatewaysModule_Companion_LocalConfigRepositoryFactory(
      a_2 developerOptionsInteractorProvider,
      a_2 localConfigDaoProvider,
      a_2 invalidationTrackerProvider) {
    this.developerOptionsInteractorProvider = developerOptionsInteractorProvider;
    this.localConfigDaoProvider = localConfigDaoProvider;
    this.invalidationTrackerProvider = invalidationTrackerProvider;
  }

  @Override
  public LocalConfigRepository get() {
    // Only the DeveloperOptionsInteractor is resolved here. localConfigDao and invalidationTracker
    // reach the module as unresolved a_2 objects, so their get() runs when the module chooses,
    // possibly later or never. Passing resolved values instead would change when those
    // dependencies are built.
    return localConfigRepository((DeveloperOptionsInteractor) developerOptionsInteractorProvider.get(), localConfigDaoProvider, invalidationTrackerProvider);
  }

  public static ApplicationGatewaysModule_Companion_LocalConfigRepositoryFactory create(
      a_2 developerOptionsInteractorProvider,
      a_2 localConfigDaoProvider,
      a_2 invalidationTrackerProvider) {
    return new ApplicationGatewaysModule_Companion_LocalConfigRepositoryFactory(developerOptionsInteractorProvider, localConfigDaoProvider, invalidationTrackerProvider);
  }

  public static LocalConfigRepository localConfigRepository(
      DeveloperOptionsInteractor developerOptionsInteractor,
      a_2 localConfigDao,
      a_2 invalidationTracker) {
    return (LocalConfigRepository) i_2.e(ApplicationGatewaysModule.Companion.localConfigRepository(developerOptionsInteractor, localConfigDao, invalidationTracker));
  }
}
