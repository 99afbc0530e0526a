/*
 * Turns a KeycloakLoginFlowInteractor into a KeycloakStatusResultListener by delegating to
 * KeycloakLoginFlowModule.Companion.statusListener. get() fetches the interactor from
 * interactorProvider and forwards it to the static statusListener method, which can also be called
 * directly.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di;

import com.yandex.dalveto.androidapp.auth.keycloak.flow.login.KeycloakLoginFlowInteractor;
import com.yandex.dalveto.androidapp.auth.keycloak.status.domain.KeycloakStatusResultListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * @see KeycloakLoginFlowModule
 */
public final class KeycloakLoginFlowModule_Companion_StatusListenerFactory implements Factory<KeycloakStatusResultListener> {
  private final Provider<KeycloakLoginFlowInteractor> interactorProvider;

  public KeycloakLoginFlowModule_Companion_StatusListenerFactory(
      Provider<KeycloakLoginFlowInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static KeycloakLoginFlowModule_Companion_StatusListenerFactory create(
      Provider<KeycloakLoginFlowInteractor> interactorProvider) {
    return new KeycloakLoginFlowModule_Companion_StatusListenerFactory(interactorProvider);
  }

  public static KeycloakStatusResultListener statusListener(
      KeycloakLoginFlowInteractor interactor) {
    // checkNotNullFromProvides throws NullPointerException if the module yields null, so a missing
    // listener fails here rather than later when it is used.
    return Preconditions.checkNotNullFromProvides(KeycloakLoginFlowModule.Companion.statusListener(interactor));
  }

  @Override
  public KeycloakStatusResultListener get() {
    return statusListener(interactorProvider.get());
  }
}
