/*
 * Supplies the SmsVerificationResultListener built from a KeycloakLoginFlowInteractor through
 * KeycloakLoginFlowModule.Companion.provideSmsVerificationResultListener. It follows the same
 * pattern as the other listener factories in this package: create wraps the interactor provider,
 * and get() resolves the interactor and asks the Companion for a listener on each call.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di;

import com.yandex.dalveto.androidapp.auth.keycloak.flow.login.KeycloakLoginFlowInteractor;
import com.yandex.dalveto.androidapp.auth.keycloak.sms.domain.SmsVerificationResultListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeycloakLoginFlowModule_Companion_ProvideSmsVerificationResultListenerFactory implements Factory<SmsVerificationResultListener> {
    /**
     * Held unresolved so creating the factory does not create an interactor.
     */
    private final Provider<KeycloakLoginFlowInteractor> interactorProvider;

    public KeycloakLoginFlowModule_Companion_ProvideSmsVerificationResultListenerFactory(
            Provider<KeycloakLoginFlowInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public SmsVerificationResultListener get() {
        // The provider is queried on every call; sharing of interactors depends on its scoping.
        return provideSmsVerificationResultListener(interactorProvider.get());
    }

    public static KeycloakLoginFlowModule_Companion_ProvideSmsVerificationResultListenerFactory create(
            Provider<KeycloakLoginFlowInteractor> interactorProvider) {
        return new KeycloakLoginFlowModule_Companion_ProvideSmsVerificationResultListenerFactory(interactorProvider);
    }

    public static SmsVerificationResultListener provideSmsVerificationResultListener(
            KeycloakLoginFlowInteractor interactor) {
        // A null listener from the Companion method causes checkNotNull to throw
        // NullPointerException.
        return Preconditions.checkNotNull(KeycloakLoginFlowModule.Companion.provideSmsVerificationResultListener(interactor));
    }
}
