/*
 * Supplies AuthErrorResultListener.SomethingWentWrong from a KeycloakLoginFlowInteractor via the
 * direct KeycloakLoginFlowModule.somethingWentWrongListener, in contrast to the Companion route
 * taken by KeycloakLoginFlowModule_Companion_SomethingWentWrongListenerFactory. get() resolves the
 * interactor from interactorProvider on each call and forwards it to the static method.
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
public final class KeycloakLoginFlowModule_SomethingWentWrongListenerFactory implements Factory<AuthErrorResultListener.SomethingWentWrong> {
  private final Provider<KeycloakLoginFlowInteractor> interactorProvider;

  public KeycloakLoginFlowModule_SomethingWentWrongListenerFactory(
      Provider<KeycloakLoginFlowInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static KeycloakLoginFlowModule_SomethingWentWrongListenerFactory create(
      Provider<KeycloakLoginFlowInteractor> interactorProvider) {
    return new KeycloakLoginFlowModule_SomethingWentWrongListenerFactory(interactorProvider);
  }

  public static AuthErrorResultListener.SomethingWentWrong somethingWentWrongListener(
      KeycloakLoginFlowInteractor interactor) {
    // checkNotNullFromProvides raises NullPointerException if the module returns null, so this
    // factory never returns a null listener.
    return Preconditions.checkNotNullFromProvides(KeycloakLoginFlowModule.somethingWentWrongListener(interactor));
  }

  @Override
  public AuthErrorResultListener.SomethingWentWrong get() {
    return somethingWentWrongListener(interactorProvider.get());
  }
}
