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

/**
 * Builds the auth service from six inputs: the KeycloakApi, the token repository, work scheduling,
 * experiments, the clock and the UI service factory. Each get() requests all six again.
 */
public final class KeycloakModule_AuthServiceFactory implements Factory<KeycloakAuthService> {
  private final Provider<KeycloakApi> apiProvider;

  private final Provider<SessionTokensRepository> repositoryProvider;

  /**
   * The field name says work manager, but its type is AuthWorkManager, and authService receives it
   * as the scheduler argument.
   */
  private final Provider<AuthWorkManager> workManagerProvider;

  private final Provider<Experiments> experimentsProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  private final Provider<KeycloakAuthUiService.Factory> uiServiceFactoryProvider;

  public KeycloakModule_AuthServiceFactory(Provider<KeycloakApi> apiProvider,
      Provider<SessionTokensRepository> repositoryProvider,
      Provider<AuthWorkManager> workManagerProvider, Provider<Experiments> experimentsProvider,
      Provider<DateTimeProvider> dateTimeProvider,
      Provider<KeycloakAuthUiService.Factory> uiServiceFactoryProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.workManagerProvider = workManagerProvider;
    this.experimentsProvider = experimentsProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.uiServiceFactoryProvider = uiServiceFactoryProvider;
  }

  public static KeycloakAuthService authService(KeycloakApi api,
      SessionTokensRepository repository, AuthWorkManager scheduler, Experiments experiments,
      DateTimeProvider dateTimeProvider, KeycloakAuthUiService.Factory uiServiceFactory) {
    // Forwards arguments in KeycloakModule.authService parameter order and rejects a null result.
    return Preconditions.checkNotNullFromProvides(KeycloakModule.authService(api, repository, scheduler, experiments, dateTimeProvider, uiServiceFactory));
  }

  public static KeycloakModule_AuthServiceFactory create(Provider<KeycloakApi> apiProvider,
      Provider<SessionTokensRepository> repositoryProvider,
      Provider<AuthWorkManager> workManagerProvider,
      Provider<Experiments> experimentsProvider, Provider<DateTimeProvider> dateTimeProvider,
      Provider<KeycloakAuthUiService.Factory> uiServiceFactoryProvider) {
    return new KeycloakModule_AuthServiceFactory(apiProvider, repositoryProvider, workManagerProvider, experimentsProvider, dateTimeProvider, uiServiceFactoryProvider);
  }

  @Override
  public KeycloakAuthService get() {
    // Providers are called in parameter order, so the KeycloakApi is obtained before the repository. An
    // exception from any provider leaves the later ones uncalled.
    return authService(apiProvider.get(), repositoryProvider.get(), workManagerProvider.get(), experimentsProvider.get(), dateTimeProvider.get(), uiServiceFactoryProvider.get());
  }
}
