/*
 * Dagger factory that the component uses for KeycloakSocialListPresenter, delegating to the
 * module's own presenter method. It stores three providers and resolves them only inside get(),
 * then passes the step, support interactor and saved-state handler to the static presenter method,
 * whose result is null-checked. Caching is not done here; the component wraps this factory in
 * DoubleCheck.provider, so there the presenter is built once.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.social.di;

import com.yandex.dalveto.androidapp.auth.keycloak.social.domain.KeycloakSocialListStep;
import com.yandex.dalveto.androidapp.auth.keycloak.social.presentation.KeycloakSocialListPresenter;
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import auth.AuthSupportInteractor;

public final class KeycloakSocialListModule_PresenterFactory implements Factory<KeycloakSocialListPresenter> {
  private final Provider<KeycloakSocialListStep> socialListStepProvider;

  /**
   * In the component, this provider reads the interactor from the dependencies and fails with
   * NullPointerException if it is null.
   */
  private final Provider<AuthSupportInteractor> authSupportInteractorProvider;

  private final Provider<SavedStateHandler> savedStateHandlerProvider;

  public KeycloakSocialListModule_PresenterFactory(
      Provider<KeycloakSocialListStep> socialListStepProvider,
      Provider<AuthSupportInteractor> authSupportInteractorProvider,
      Provider<SavedStateHandler> savedStateHandlerProvider) {
    this.socialListStepProvider = socialListStepProvider;
    this.authSupportInteractorProvider = authSupportInteractorProvider;
    this.savedStateHandlerProvider = savedStateHandlerProvider;
  }

  @Override
  public KeycloakSocialListPresenter get() {
    // In the component, the step and handler providers are DoubleCheck.provider wrappers, and the same
    // handler wrapper also goes to the step factory.
    return presenter(socialListStepProvider.get(), authSupportInteractorProvider.get(), savedStateHandlerProvider.get());
  }

  /**
   * This only stores the three providers, and nothing is resolved until get().
   */
  public static KeycloakSocialListModule_PresenterFactory create(
      Provider<KeycloakSocialListStep> socialListStepProvider,
      Provider<AuthSupportInteractor> authSupportInteractorProvider,
      Provider<SavedStateHandler> savedStateHandlerProvider) {
    return new KeycloakSocialListModule_PresenterFactory(socialListStepProvider, authSupportInteractorProvider, savedStateHandlerProvider);
  }

  /**
   * Static entry for callers with all three objects in hand. The result goes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static KeycloakSocialListPresenter presenter(KeycloakSocialListStep socialListStep,
      AuthSupportInteractor authSupportInteractor, SavedStateHandler savedStateHandler) {
    // A null from KeycloakSocialListModule.presenter becomes NullPointerException here instead of
    // reaching getPresenter().
    return Preconditions.checkNotNullFromProvides(KeycloakSocialListModule.presenter(socialListStep, authSupportInteractor, savedStateHandler));
  }
}
