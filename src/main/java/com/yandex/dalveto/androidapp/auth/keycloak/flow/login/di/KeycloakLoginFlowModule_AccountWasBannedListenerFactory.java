/*
 * Supplies the AccountWasBanned error-result listener for Dagger by passing a
 * KeycloakLoginFlowInteractor to KeycloakLoginFlowModule.accountWasBannedListener. get resolves
 * the interactor from its provider when called; the static accountWasBannedListener method
 * performs the module call and is also used directly by the login flow component with its cached
 * interactor.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di;

import com.yandex.dalveto.androidapp.auth.keycloak.errors.domain.AuthErrorResultListener;
import com.yandex.dalveto.androidapp.auth.keycloak.flow.login.KeycloakLoginFlowInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeycloakLoginFlowModule_AccountWasBannedListenerFactory implements Factory<AuthErrorResultListener.AccountWasBanned> {
  private final Provider<KeycloakLoginFlowInteractor> interactorProvider;

  public KeycloakLoginFlowModule_AccountWasBannedListenerFactory(
      Provider<KeycloakLoginFlowInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AuthErrorResultListener.AccountWasBanned get() {
    // Each call reads the provider again, so the listener wraps whichever interactor the provider
    // returns at that moment.
    return accountWasBannedListener(interactorProvider.get());
  }

  public static KeycloakLoginFlowModule_AccountWasBannedListenerFactory create(
      Provider<KeycloakLoginFlowInteractor> interactorProvider) {
    return new KeycloakLoginFlowModule_AccountWasBannedListenerFactory(interactorProvider);
  }

  public static AuthErrorResultListener.AccountWasBanned accountWasBannedListener(
      KeycloakLoginFlowInteractor interactor) {
    // A null from the module method throws NullPointerException here instead of reaching the code
    // that uses the listener.
    return Preconditions.checkNotNullFromProvides(KeycloakLoginFlowModule.accountWasBannedListener(interactor));
  }
}
