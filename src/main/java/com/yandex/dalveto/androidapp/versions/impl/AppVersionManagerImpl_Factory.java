/*
 * Builds AppVersionManagerImpl objects for Dagger's object graph from three providers: a version
 * repository, a MasterVersionHandler and a user-happiness interactor. The graph calls create once
 * to hold the providers, then calls get whenever it needs an instance. get resolves every provider
 * at that moment and hands the results to newInstance, which calls the constructor. The final
 * provider fields are the only state shared between calls.
 */
package com.yandex.dalveto.androidapp.versions.impl;

import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor;
import com.yandex.dalveto.androidapp.versions.AppVersionRepository;
import com.yandex.dalveto.androidapp.versions.MasterVersionHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppVersionManagerImpl_Factory implements Factory<AppVersionManagerImpl> {
  private final Provider<AppVersionRepository> appVersionRepositoryProvider;

  private final Provider<MasterVersionHandler> versionUpdateHandlerProvider;

  private final Provider<UserHappinessInteractor> userHappinessInteractorProvider;

  /**
   * Stores the providers without resolving them, so nothing they supply is created until get runs.
   */
  public AppVersionManagerImpl_Factory(
      Provider<AppVersionRepository> appVersionRepositoryProvider,
      Provider<MasterVersionHandler> versionUpdateHandlerProvider,
      Provider<UserHappinessInteractor> userHappinessInteractorProvider) {
    this.appVersionRepositoryProvider = appVersionRepositoryProvider;
    this.versionUpdateHandlerProvider = versionUpdateHandlerProvider;
    this.userHappinessInteractorProvider = userHappinessInteractorProvider;
  }

  @Override
  public AppVersionManagerImpl get() {
    // Providers are resolved left to right, repository first. Whatever each returns, null
    // included, reaches the constructor unchecked, and every call builds a new manager.
    return newInstance(appVersionRepositoryProvider.get(), versionUpdateHandlerProvider.get(), userHappinessInteractorProvider.get());
  }

  public static AppVersionManagerImpl_Factory create(
      Provider<AppVersionRepository> appVersionRepositoryProvider,
      Provider<MasterVersionHandler> versionUpdateHandlerProvider,
      Provider<UserHappinessInteractor> userHappinessInteractorProvider) {
    return new AppVersionManagerImpl_Factory(appVersionRepositoryProvider, versionUpdateHandlerProvider, userHappinessInteractorProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the manager directly, without
   * going through providers.
   */
  public static AppVersionManagerImpl newInstance(AppVersionRepository appVersionRepository,
      MasterVersionHandler versionUpdateHandler, UserHappinessInteractor userHappinessInteractor) {
    return new AppVersionManagerImpl(appVersionRepository, versionUpdateHandler, userHappinessInteractor);
  }
}
