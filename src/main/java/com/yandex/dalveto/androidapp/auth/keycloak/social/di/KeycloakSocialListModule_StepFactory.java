/*
 * Dagger factory that the component uses for KeycloakSocialListStep, delegating to the module's
 * step method with a loader, latest-auth repository, saved-state handler and listener. Providers
 * are stored at construction and resolved only in get(), in argument order, and the static step
 * method null-checks the module's result. The component wraps this factory in
 * DoubleCheck.provider, so the four providers are pulled once and the presenter receives that one
 * cached step.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.social.di;

import com.yandex.dalveto.androidapp.auth.keycloak.social.data.KeycloakAuthProvidersLoader;
import com.yandex.dalveto.androidapp.auth.keycloak.social.domain.KeycloakLatestAuthesRepository;
import com.yandex.dalveto.androidapp.auth.keycloak.social.domain.KeycloakSocialListStep;
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeycloakSocialListModule_StepFactory implements Factory<KeycloakSocialListStep> {
  private final Provider<KeycloakAuthProvidersLoader> authProvidersLoaderProvider;

  private final Provider<KeycloakLatestAuthesRepository> keycloakLatestAuthesRepositoryProvider;

  /**
   * In the component this is the cached handler wrapper, so the step and the presenter receive the
   * same handler.
   */
  private final Provider<SavedStateHandler> savedStateHandlerProvider;

  private final Provider<KeycloakSocialListStep.ChooseIdentityProviderListener> listenerProvider;

  public KeycloakSocialListModule_StepFactory(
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
    // Requesting the loader first also builds its parser, so a failure in the dependencies' parser
    // getter surfaces here before the repository is created.
    return step(authProvidersLoaderProvider.get(), keycloakLatestAuthesRepositoryProvider.get(), savedStateHandlerProvider.get(), listenerProvider.get());
  }

  public static KeycloakSocialListModule_StepFactory create(
      Provider<KeycloakAuthProvidersLoader> authProvidersLoaderProvider,
      Provider<KeycloakLatestAuthesRepository> keycloakLatestAuthesRepositoryProvider,
      Provider<SavedStateHandler> savedStateHandlerProvider,
      Provider<KeycloakSocialListStep.ChooseIdentityProviderListener> listenerProvider) {
    return new KeycloakSocialListModule_StepFactory(authProvidersLoaderProvider, keycloakLatestAuthesRepositoryProvider, savedStateHandlerProvider, listenerProvider);
  }

  /**
   * This is the static path for callers holding all four objects; a null step from the module
   * becomes NullPointerException.
   */
  public static KeycloakSocialListStep step(KeycloakAuthProvidersLoader authProvidersLoader,
      KeycloakLatestAuthesRepository keycloakLatestAuthesRepository,
      SavedStateHandler savedStateHandler, KeycloakSocialListStep.ChooseIdentityProviderListener listener) {
    return Preconditions.checkNotNullFromProvides(KeycloakSocialListModule.step(authProvidersLoader, keycloakLatestAuthesRepository, savedStateHandler, listener));
  }
}
