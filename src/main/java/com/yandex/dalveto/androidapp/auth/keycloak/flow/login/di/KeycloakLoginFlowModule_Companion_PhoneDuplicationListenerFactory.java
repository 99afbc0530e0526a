/*
 * Provides the AuthErrorResultListener.PhoneDuplication callback from a
 * KeycloakLoginFlowInteractor via KeycloakLoginFlowModule.Companion.phoneDuplicationListener.
 * create wraps the interactor provider, get() resolves it on each call, and the static helper lets
 * callers with an interactor in hand get the same listener with the same null check.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di;

import com.yandex.dalveto.androidapp.auth.keycloak.errors.domain.AuthErrorResultListener;
import com.yandex.dalveto.androidapp.auth.keycloak.flow.login.KeycloakLoginFlowInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeycloakLoginFlowModule_Companion_PhoneDuplicationListenerFactory implements Factory<AuthErrorResultListener.PhoneDuplication> {
    /**
     * Kept as a Provider so no interactor is built until a listener is requested.
     */
    private final Provider<KeycloakLoginFlowInteractor> interactorProvider;

    public KeycloakLoginFlowModule_Companion_PhoneDuplicationListenerFactory(
            Provider<KeycloakLoginFlowInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public AuthErrorResultListener.PhoneDuplication get() {
        // Fetches the interactor and forwards it to the static helper.
        return phoneDuplicationListener(interactorProvider.get());
    }

    public static KeycloakLoginFlowModule_Companion_PhoneDuplicationListenerFactory create(
            Provider<KeycloakLoginFlowInteractor> interactorProvider) {
        return new KeycloakLoginFlowModule_Companion_PhoneDuplicationListenerFactory(interactorProvider);
    }

    public static AuthErrorResultListener.PhoneDuplication phoneDuplicationListener(KeycloakLoginFlowInteractor interactor) {
        // checkNotNull throws NullPointerException if the Companion method returns null.
        return Preconditions.checkNotNull(KeycloakLoginFlowModule.Companion.phoneDuplicationListener(interactor));
    }
}
