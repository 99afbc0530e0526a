/*
 * Supplies the AuthErrorResultListener.SomethingWentWrong for the Keycloak login flow by handing a
 * KeycloakLoginFlowInteractor to the module's Companion.somethingWentWrongListener. The provider
 * is stored at construction and only queried inside get(), so each get() call asks it for an
 * interactor again.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di;

import com.yandex.dalveto.androidapp.auth.keycloak.errors.domain.AuthErrorResultListener;
import com.yandex.dalveto.androidapp.auth.keycloak.flow.login.KeycloakLoginFlowInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * @see KeycloakLoginFlowModule
 */
public final class KeycloakLoginFlowModule_Companion_SomethingWentWrongListenerFactory implements Factory<AuthErrorResultListener.SomethingWentWrong> {
  private final Provider<KeycloakLoginFlowInteractor> interactorProvider;

  public KeycloakLoginFlowModule_Companion_SomethingWentWrongListenerFactory(
      Provider<KeycloakLoginFlowInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static KeycloakLoginFlowModule_Companion_SomethingWentWrongListenerFactory create(
      Provider<KeycloakLoginFlowInteractor> interactorProvider) {
    return new KeycloakLoginFlowModule_Companion_SomethingWentWrongListenerFactory(interactorProvider);
  }

  /**
   * Static entry point for callers that already hold an interactor and need no provider.
   */
  public static AuthErrorResultListener.SomethingWentWrong somethingWentWrongListener(
      KeycloakLoginFlowInteractor interactor) {
    // A null result from the module method makes checkNotNullFromProvides throw
    // NullPointerException instead of returning null.
    return Preconditions.checkNotNullFromProvides(KeycloakLoginFlowModule.Companion.somethingWentWrongListener(interactor));
  }

  @Override
  public AuthErrorResultListener.SomethingWentWrong get() {
    return somethingWentWrongListener(interactorProvider.get());
  }
}
