/*
 * Supplies an AuthFlow.AuthListener by asking its provider for a KeycloakLoginFlowInteractor and
 * passing it to KeycloakLoginFlowModule.authListener. The instance get() path and the static
 * authListener helper end in the same module call, so both apply the same non-null check.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di;

import q.AuthFlow;

import com.yandex.dalveto.androidapp.auth.keycloak.flow.login.KeycloakLoginFlowInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeycloakLoginFlowModule_AuthListenerFactory implements Factory<AuthFlow.AuthListener> {
    private final Provider<KeycloakLoginFlowInteractor> interactorProvider;

    public KeycloakLoginFlowModule_AuthListenerFactory(
            Provider<KeycloakLoginFlowInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public AuthFlow.AuthListener get() {
        // The provider is asked again on every get(), so whether listeners share one interactor
        // depends on how that provider is scoped.
        return authListener(interactorProvider.get());
    }

    public static KeycloakLoginFlowModule_AuthListenerFactory create(
            Provider<KeycloakLoginFlowInteractor> interactorProvider) {
        return new KeycloakLoginFlowModule_AuthListenerFactory(interactorProvider);
    }

    public static AuthFlow.AuthListener authListener(KeycloakLoginFlowInteractor interactor) {
        // Preconditions.checkNotNull throws NullPointerException if the module method returns
        // null, so a null listener fails here and not where it is injected.
        return Preconditions.checkNotNull(KeycloakLoginFlowModule.authListener(interactor));
    }
}
