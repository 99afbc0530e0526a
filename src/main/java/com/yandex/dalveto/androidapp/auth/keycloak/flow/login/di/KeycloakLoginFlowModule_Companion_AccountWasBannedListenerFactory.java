/*
 * Provides the AuthErrorResultListener.AccountWasBanned callback, built from a
 * KeycloakLoginFlowInteractor through the module's Companion object. get() pulls the interactor
 * from its provider and forwards it to the static helper, which code holding an interactor can
 * also call directly.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di;

import com.yandex.dalveto.androidapp.auth.keycloak.errors.domain.AuthErrorResultListener;
import com.yandex.dalveto.androidapp.auth.keycloak.flow.login.KeycloakLoginFlowInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeycloakLoginFlowModule_Companion_AccountWasBannedListenerFactory implements Factory<AuthErrorResultListener.AccountWasBanned> {
    /**
     * Held as a Provider so the interactor is resolved only when get() runs, not when the factory
     * is built.
     */
    private final Provider<KeycloakLoginFlowInteractor> interactorProvider;

    public KeycloakLoginFlowModule_Companion_AccountWasBannedListenerFactory(
            Provider<KeycloakLoginFlowInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public AuthErrorResultListener.AccountWasBanned get() {
        // Routes through the static helper so both entry points share one null check.
        return accountWasBannedListener(interactorProvider.get());
    }

    public static KeycloakLoginFlowModule_Companion_AccountWasBannedListenerFactory create(
            Provider<KeycloakLoginFlowInteractor> interactorProvider) {
        return new KeycloakLoginFlowModule_Companion_AccountWasBannedListenerFactory(interactorProvider);
    }

    public static AuthErrorResultListener.AccountWasBanned accountWasBannedListener(KeycloakLoginFlowInteractor interactor) {
        // Throws NullPointerException via checkNotNull if the Companion method returns null.
        return Preconditions.checkNotNull(KeycloakLoginFlowModule.Companion.accountWasBannedListener(interactor));
    }
}
