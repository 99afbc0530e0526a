/*
 * Adapts a KeycloakLoginFlowInteractor into the SmsVerificationResultListener through
 * KeycloakLoginFlowModule.provideSmsVerificationResultListener. get() fetches an interactor from
 * interactorProvider on each call and delegates to the static
 * provideSmsVerificationResultListener, which also serves callers that already hold an interactor.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di;

import com.yandex.dalveto.androidapp.auth.keycloak.flow.login.KeycloakLoginFlowInteractor;
import com.yandex.dalveto.androidapp.auth.keycloak.sms.domain.SmsVerificationResultListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * @see KeycloakLoginFlowModule
 */
public final class KeycloakLoginFlowModule_ProvideSmsVerificationResultListenerFactory implements Factory<SmsVerificationResultListener> {
  /**
   * Not called until get(), so constructing this factory does not build the interactor.
   */
  private final Provider<KeycloakLoginFlowInteractor> interactorProvider;

  public KeycloakLoginFlowModule_ProvideSmsVerificationResultListenerFactory(
      Provider<KeycloakLoginFlowInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static KeycloakLoginFlowModule_ProvideSmsVerificationResultListenerFactory create(
      Provider<KeycloakLoginFlowInteractor> interactorProvider) {
    return new KeycloakLoginFlowModule_ProvideSmsVerificationResultListenerFactory(interactorProvider);
  }

  public static SmsVerificationResultListener provideSmsVerificationResultListener(
      KeycloakLoginFlowInteractor interactor) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException, so no null
    // listener is handed out.
    return Preconditions.checkNotNullFromProvides(KeycloakLoginFlowModule.provideSmsVerificationResultListener(interactor));
  }

  @Override
  public SmsVerificationResultListener get() {
    return provideSmsVerificationResultListener(interactorProvider.get());
  }
}
