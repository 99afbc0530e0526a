/*
 * Provides the KeycloakInitLoginFlowPresenter.Listener from a KeycloakLoginFlowInteractor, calling
 * KeycloakLoginFlowModule.initLoginFlowListener directly rather than through Companion. Each get()
 * resolves an interactor from the stored provider and passes it to the static
 * initLoginFlowListener.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di;

import com.yandex.dalveto.androidapp.auth.keycloak.flow.login.KeycloakLoginFlowInteractor;
import com.yandex.dalveto.androidapp.auth.keycloak.init.KeycloakInitLoginFlowPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * @see KeycloakLoginFlowModule
 */
public final class KeycloakLoginFlowModule_InitLoginFlowListenerFactory implements Factory<KeycloakInitLoginFlowPresenter.Listener> {
  /**
   * Queried once per get() call, and this class keeps no interactor of its own.
   */
  private final Provider<KeycloakLoginFlowInteractor> interactorProvider;

  public KeycloakLoginFlowModule_InitLoginFlowListenerFactory(
      Provider<KeycloakLoginFlowInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static KeycloakLoginFlowModule_InitLoginFlowListenerFactory create(
      Provider<KeycloakLoginFlowInteractor> interactorProvider) {
    return new KeycloakLoginFlowModule_InitLoginFlowListenerFactory(interactorProvider);
  }

  public static KeycloakInitLoginFlowPresenter.Listener initLoginFlowListener(
      KeycloakLoginFlowInteractor interactor) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(KeycloakLoginFlowModule.initLoginFlowListener(interactor));
  }

  @Override
  public KeycloakInitLoginFlowPresenter.Listener get() {
    return initLoginFlowListener(interactorProvider.get());
  }
}
