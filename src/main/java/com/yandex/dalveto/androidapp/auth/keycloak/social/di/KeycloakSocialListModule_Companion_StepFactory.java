/*
 * Dagger factory for KeycloakSocialListStep that delegates to
 * KeycloakSocialListModule.Companion.step. It keeps four providers and resolves them only when
 * get() runs, passing the loader, latest-auth repository, saved-state handler and listener to the
 * static step method, which null-checks the module's result. Without an outside caching wrapper,
 * every get() builds a separate step from freshly requested arguments.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.social.di;

import com.yandex.dalveto.androidapp.auth.keycloak.social.data.KeycloakAuthProvidersLoader;
import com.yandex.dalveto.androidapp.auth.keycloak.social.domain.KeycloakLatestAuthesRepository;
import com.yandex.dalveto.androidapp.auth.keycloak.social.domain.KeycloakSocialListStep;
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeycloakSocialListModule_Companion_StepFactory implements Factory<KeycloakSocialListStep> {
  private final Provider<KeycloakAuthProvidersLoader> authProvidersLoaderProvider;

  private final Provider<KeycloakLatestAuthesRepository> keycloakLatestAuthesRepositoryProvider;

  private final Provider<SavedStateHandler> savedStateHandlerProvider;

  private final Provider<KeycloakSocialListStep.ChooseIdentityProviderListener> listenerProvider;

  public KeycloakSocialListModule_Companion_StepFactory(
      Provider<KeycloakAuthProvidersLoader> authProvidersLoaderProvider,
      Provider<KeycloakLatestAuthesRepository> keycloakLatestAuthesRepositoryProvider,
      Provider<SavedStateHandler> savedStateHandlerProvider,
      Provider<KeycloakSocialListStep.ChooseIdentityProviderListener> listenerProvider) {
    this.authProvidersLoaderProvider = authProvidersLoaderProvider;
    this.keycloakLatestAuthesRepositoryProvider = keycloakLatestAuthesRepositoryProvider;
    this.savedStateHandlerProvider = savedStateHandlerProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public KeycloakSocialListStep get() {
    // Arguments are evaluated left to right, so the loader is requested first; in a graph wired
    // like DaggerKeycloakSocialListComponent, that request also builds a fresh parser.
    return step(authProvidersLoaderProvider.get(), keycloakLatestAuthesRepositoryProvider.get(), savedStateHandlerProvider.get(), listenerProvider.get());
  }

  /**
   * This only stores the four providers, and nothing is requested until get().
   */
  public static KeycloakSocialListModule_Companion_StepFactory create(
      Provider<KeycloakAuthProvidersLoader> authProvidersLoaderProvider,
      Provider<KeycloakLatestAuthesRepository> keycloakLatestAuthesRepositoryProvider,
      Provider<SavedStateHandler> savedStateHandlerProvider,
      Provider<KeycloakSocialListStep.ChooseIdentityProviderListener> listenerProvider) {
    return new KeycloakSocialListModule_Companion_StepFactory(authProvidersLoaderProvider, keycloakLatestAuthesRepositoryProvider, savedStateHandlerProvider, listenerProvider);
  }

  /**
   * This is the static path for callers holding all four objects; a null from the module method
   * becomes NullPointerException here instead of a null step reaching the caller.
   */
  public static KeycloakSocialListStep step(KeycloakAuthProvidersLoader authProvidersLoader,
      KeycloakLatestAuthesRepository keycloakLatestAuthesRepository,
      SavedStateHandler savedStateHandler, KeycloakSocialListStep.ChooseIdentityProviderListener listener) {
    return Preconditions.checkNotNullFromProvides(KeycloakSocialListModule.Companion.step(authProvidersLoader, keycloakLatestAuthesRepository, savedStateHandler, listener));
  }
}
