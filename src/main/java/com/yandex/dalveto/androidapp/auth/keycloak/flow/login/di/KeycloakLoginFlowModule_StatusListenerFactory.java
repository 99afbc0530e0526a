/*
 * Supplies the KeycloakStatusResultListener by passing a KeycloakLoginFlowInteractor to the direct
 * KeycloakLoginFlowModule.statusListener, the counterpart of the Companion-based
 * KeycloakLoginFlowModule_Companion_StatusListenerFactory. get() asks interactorProvider for an
 * interactor on each call.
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
public final class KeycloakLoginFlowModule_StatusListenerFactory implements Factory<KeycloakStatusResultListener> {
  /**
   * Held unresolved until get(), and this factory caches nothing itself.
   */
  private final Provider<KeycloakLoginFlowInteractor> interactorProvider;

  public KeycloakLoginFlowModule_StatusListenerFactory(
      Provider<KeycloakLoginFlowInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static KeycloakLoginFlowModule_StatusListenerFactory create(
      Provider<KeycloakLoginFlowInteractor> interactorProvider) {
    return new KeycloakLoginFlowModule_StatusListenerFactory(interactorProvider);
  }

  public static KeycloakStatusResultListener statusListener(KeycloakLoginFlowInteractor interactor) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException, which
    // keeps null out of every get() result.
    return Preconditions.checkNotNullFromProvides(KeycloakLoginFlowModule.statusListener(interactor));
  }

  @Override
  public KeycloakStatusResultListener get() {
    return statusListener(interactorProvider.get());
  }
}
