/*
 * Builds the KeycloakAuthService through KeycloakModule.Companion.authService from six inputs: the
 * KeycloakApi, the session token repository, an AuthWorkManager, experiments, a DateTimeProvider
 * and a UI service factory. The KeycloakApi and the UI service factory are the same types that the
 * API factories and the auth UI service factory in this package produce. get() resolves all six
 * providers and forwards them to the static authService method, which throws if the result is
 * null.
 */
package com.yandex.dalveto.androidapp.di.application;

import keycloak.KeycloakApi;
import keycloak.Experiments;
import keycloak.KeycloakAuthService;
import keycloak.SessionTokensRepository;

import com.yandex.dalveto.androidapp.auth.keycloak.KeycloakAuthUiService;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import work.AuthWorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeycloakModule_Companion_AuthServiceFactory implements Factory<KeycloakAuthService> {
  private final Provider<KeycloakApi> apiProvider;

  private final Provider<SessionTokensRepository> repositoryProvider;

  /**
   * Despite the name, this holds an AuthWorkManager, which is passed on as the scheduler argument.
   */
  private final Provider<AuthWorkManager> workManagerProvider;

  private final Provider<Experiments> experimentsProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  private final Provider<KeycloakAuthUiService.Factory> uiServiceFactoryProvider;

  /**
   * Stores providers only and defers resolution to get(), so constructing this builds no
   * KeycloakApi and does not touch the repository.
   */
  public KeycloakModule_Companion_AuthServiceFactory(Provider<KeycloakApi> apiProvider,
      Provider<SessionTokensRepository> repositoryProvider,
      Provider<AuthWorkManager> workManagerProvider,
      Provider<Experiments> experimentsProvider, Provider<DateTimeProvider> dateTimeProvider,
      Provider<KeycloakAuthUiService.Factory> uiServiceFactoryProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.workManagerProvider = workManagerProvider;
    this.experimentsProvider = experimentsProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.uiServiceFactoryProvider = uiServiceFactoryProvider;
  }

  @Override
  public KeycloakAuthService get() {
    // Providers run in parameter order, the KeycloakApi first and the UI service factory last. A throwing
    // provider stops the rest.
    return authService(apiProvider.get(), repositoryProvider.get(), workManagerProvider.get(), experimentsProvider.get(), dateTimeProvider.get(), uiServiceFactoryProvider.get());
  }

  /**
   * Static path for already resolved values; here the AuthWorkManager argument is named scheduler.
   * A null service from the companion becomes a NullPointerException.
   */
  public static KeycloakAuthService authService(KeycloakApi api,
      SessionTokensRepository repository, AuthWorkManager scheduler, Experiments experiments,
      DateTimeProvider dateTimeProvider, KeycloakAuthUiService.Factory uiServiceFactory) {
    return Preconditions.checkNotNullFromProvides(KeycloakModule.Companion.authService(api, repository, scheduler, experiments, dateTimeProvider, uiServiceFactory));
  }

  /**
   * Matches the constructor argument for argument, and each call returns a new, independent
   * factory.
   */
  public static KeycloakModule_Companion_AuthServiceFactory create(Provider<KeycloakApi> apiProvider,
      Provider<SessionTokensRepository> repositoryProvider,
      Provider<AuthWorkManager> workManagerProvider,
      Provider<Experiments> experimentsProvider, Provider<DateTimeProvider> dateTimeProvider,
      Provider<KeycloakAuthUiService.Factory> uiServiceFactoryProvider) {
    return new KeycloakModule_Companion_AuthServiceFactory(apiProvider, repositoryProvider, workManagerProvider, experimentsProvider, dateTimeProvider, uiServiceFactoryProvider);
  }
}
