/*
 * Supplies AuthFlow.AuthListener through KeycloakLoginFlowModule.Companion.authListener, taking
 * the KeycloakLoginFlowInteractor from its provider. It differs from
 * KeycloakLoginFlowModule_AuthListenerFactory only in calling the Companion method instead of the
 * module's own static method.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di;

import q.AuthFlow;

import com.yandex.dalveto.androidapp.auth.keycloak.flow.login.KeycloakLoginFlowInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeycloakLoginFlowModule_Companion_AuthListenerFactory implements Factory<AuthFlow.AuthListener> {
    private final Provider<KeycloakLoginFlowInteractor> interactorProvider;

    public KeycloakLoginFlowModule_Companion_AuthListenerFactory(
            Provider<KeycloakLoginFlowInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public AuthFlow.AuthListener get() {
        // Each call asks the provider again, so repeated injections follow whatever instance
        // policy the interactor provider applies.
        return authListener(interactorProvider.get());
    }

    public static KeycloakLoginFlowModule_Companion_AuthListenerFactory create(
            Provider<KeycloakLoginFlowInteractor> interactorProvider) {
        return new KeycloakLoginFlowModule_Companion_AuthListenerFactory(interactorProvider);
    }

    public static AuthFlow.AuthListener authListener(KeycloakLoginFlowInteractor interactor) {
        // A null from the Companion method is rejected with NullPointerException.
        return Preconditions.checkNotNull(KeycloakLoginFlowModule.Companion.authListener(interactor));
    }
}
