/*
 * Adapts the login flow's KeycloakLoginFlowInteractor into a PhoneResultListener via
 * KeycloakLoginFlowModule.inputPhoneListener. get() obtains the interactor from interactorProvider
 * on each call and delegates to the static inputPhoneListener, so the listener is whatever the
 * module builds from that interactor.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di;

import com.yandex.dalveto.androidapp.auth.keycloak.flow.login.KeycloakLoginFlowInteractor;
import com.yandex.dalveto.androidapp.phone.domain.PhoneResultListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * @see KeycloakLoginFlowModule
 */
public final class KeycloakLoginFlowModule_InputPhoneListenerFactory implements Factory<PhoneResultListener> {
  private final Provider<KeycloakLoginFlowInteractor> interactorProvider;

  public KeycloakLoginFlowModule_InputPhoneListenerFactory(
      Provider<KeycloakLoginFlowInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static KeycloakLoginFlowModule_InputPhoneListenerFactory create(
      Provider<KeycloakLoginFlowInteractor> interactorProvider) {
    return new KeycloakLoginFlowModule_InputPhoneListenerFactory(interactorProvider);
  }

  public static PhoneResultListener inputPhoneListener(KeycloakLoginFlowInteractor interactor) {
    // A null from the module raises NullPointerException in checkNotNullFromProvides rather than
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(KeycloakLoginFlowModule.inputPhoneListener(interactor));
  }

  @Override
  public PhoneResultListener get() {
    return inputPhoneListener(interactorProvider.get());
  }
}
