/*
 * Dagger factory for KeycloakSocialListPresenter that routes to
 * KeycloakSocialListModule.Companion.presenter instead of the module-level method. It holds three
 * providers; get() pulls the step, the support interactor and the saved-state handler in that
 * order and hands them to the static presenter method, which null-checks the result. The component
 * in this document builds its presenter through KeycloakSocialListModule_PresenterFactory, not
 * this class.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.social.di;

import com.yandex.dalveto.androidapp.auth.keycloak.social.domain.KeycloakSocialListStep;
import com.yandex.dalveto.androidapp.auth.keycloak.social.presentation.KeycloakSocialListPresenter;
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import auth.AuthSupportInteractor;

public final class KeycloakSocialListModule_Companion_PresenterFactory implements Factory<KeycloakSocialListPresenter> {
  /**
   * The dependencies are kept as providers rather than objects, so nothing is resolved until get()
   * runs.
   */
  private final Provider<KeycloakSocialListStep> socialListStepProvider;

  private final Provider<AuthSupportInteractor> authSupportInteractorProvider;

  private final Provider<SavedStateHandler> savedStateHandlerProvider;

  public KeycloakSocialListModule_Companion_PresenterFactory(
      Provider<KeycloakSocialListStep> socialListStepProvider,
      Provider<AuthSupportInteractor> authSupportInteractorProvider,
      Provider<SavedStateHandler> savedStateHandlerProvider) {
    this.socialListStepProvider = socialListStepProvider;
    this.authSupportInteractorProvider = authSupportInteractorProvider;
    this.savedStateHandlerProvider = savedStateHandlerProvider;
  }

  @Override
  public KeycloakSocialListPresenter get() {
    // Nothing is cached here, so each get() yields a new presenter unless the caller wraps this
    // factory; arguments resolve left to right, so a failing step provider stops before the
    // interactor is requested.
    return presenter(socialListStepProvider.get(), authSupportInteractorProvider.get(), savedStateHandlerProvider.get());
  }

  public static KeycloakSocialListModule_Companion_PresenterFactory create(
      Provider<KeycloakSocialListStep> socialListStepProvider,
      Provider<AuthSupportInteractor> authSupportInteractorProvider,
      Provider<SavedStateHandler> savedStateHandlerProvider) {
    return new KeycloakSocialListModule_Companion_PresenterFactory(socialListStepProvider, authSupportInteractorProvider, savedStateHandlerProvider);
  }

  /**
   * Static path for callers that already hold all three objects. The module result passes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static KeycloakSocialListPresenter presenter(KeycloakSocialListStep socialListStep,
      AuthSupportInteractor authSupportInteractor, SavedStateHandler savedStateHandler) {
    return Preconditions.checkNotNullFromProvides(KeycloakSocialListModule.Companion.presenter(socialListStep, authSupportInteractor, savedStateHandler));
  }
}
