/*
 * Provides KeycloakInitLoginFlowPresenter.Listener by adapting a KeycloakLoginFlowInteractor
 * through KeycloakLoginFlowModule.Companion.initLoginFlowListener. Like the other listener
 * factories here, it takes only an interactor provider, so every listener it yields is built from
 * whatever interactor that provider returns.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di;

import com.yandex.dalveto.androidapp.auth.keycloak.flow.login.KeycloakLoginFlowInteractor;
import com.yandex.dalveto.androidapp.auth.keycloak.init.KeycloakInitLoginFlowPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeycloakLoginFlowModule_Companion_InitLoginFlowListenerFactory implements Factory<KeycloakInitLoginFlowPresenter.Listener> {
    /**
     * Stored unresolved; the interactor is obtained only inside get().
     */
    private final Provider<KeycloakLoginFlowInteractor> interactorProvider;

    public KeycloakLoginFlowModule_Companion_InitLoginFlowListenerFactory(
            Provider<KeycloakLoginFlowInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public KeycloakInitLoginFlowPresenter.Listener get() {
        // Resolves the interactor first and then asks the Companion method for the listener; the
        // provider is consulted again on each get().
        return initLoginFlowListener(interactorProvider.get());
    }

    public static KeycloakLoginFlowModule_Companion_InitLoginFlowListenerFactory create(
            Provider<KeycloakLoginFlowInteractor> interactorProvider) {
        return new KeycloakLoginFlowModule_Companion_InitLoginFlowListenerFactory(interactorProvider);
    }

    public static KeycloakInitLoginFlowPresenter.Listener initLoginFlowListener(KeycloakLoginFlowInteractor interactor) {
        // checkNotNull fails fast with NullPointerException if the Companion returns null.
        return Preconditions.checkNotNull(KeycloakLoginFlowModule.Companion.initLoginFlowListener(interactor));
    }
}
