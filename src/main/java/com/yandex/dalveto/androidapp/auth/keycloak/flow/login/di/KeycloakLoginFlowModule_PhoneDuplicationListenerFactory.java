/*
 * Supplies the AuthErrorResultListener.PhoneDuplication for the login flow by passing a
 * KeycloakLoginFlowInteractor to KeycloakLoginFlowModule.phoneDuplicationListener. The interactor
 * is fetched from interactorProvider on each get() call and forwarded to the static
 * phoneDuplicationListener, which callers holding an interactor can also use directly.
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
public final class KeycloakLoginFlowModule_PhoneDuplicationListenerFactory implements Factory<AuthErrorResultListener.PhoneDuplication> {
  private final Provider<KeycloakLoginFlowInteractor> interactorProvider;

  public KeycloakLoginFlowModule_PhoneDuplicationListenerFactory(
      Provider<KeycloakLoginFlowInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static KeycloakLoginFlowModule_PhoneDuplicationListenerFactory create(
      Provider<KeycloakLoginFlowInteractor> interactorProvider) {
    return new KeycloakLoginFlowModule_PhoneDuplicationListenerFactory(interactorProvider);
  }

  public static AuthErrorResultListener.PhoneDuplication phoneDuplicationListener(
      KeycloakLoginFlowInteractor interactor) {
    // Null from the module becomes a NullPointerException in checkNotNullFromProvides, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(KeycloakLoginFlowModule.phoneDuplicationListener(interactor));
  }

  @Override
  public AuthErrorResultListener.PhoneDuplication get() {
    return phoneDuplicationListener(interactorProvider.get());
  }
}
