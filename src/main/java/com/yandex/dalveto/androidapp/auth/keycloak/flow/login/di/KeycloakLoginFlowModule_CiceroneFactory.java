/*
 * Builds the Cicerone navigation object for the login flow from a SavedStateHandler by delegating
 * to KeycloakLoginFlowModule.cicerone. The NavigatorHolder factory in this package takes a
 * provider of this same Cicerone type as its only input.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di;

import com.github.terrakok.cicerone.Cicerone;
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeycloakLoginFlowModule_CiceroneFactory implements Factory<Cicerone> {
    private final Provider<SavedStateHandler> savedStateHandlerProvider;

    public KeycloakLoginFlowModule_CiceroneFactory(Provider<SavedStateHandler> savedStateHandlerProvider) {
        this.savedStateHandlerProvider = savedStateHandlerProvider;
    }

    @Override
    public Cicerone get() {
        // The SavedStateHandler is resolved on each call before the module method runs.
        return cicerone(savedStateHandlerProvider.get());
    }

    public static KeycloakLoginFlowModule_CiceroneFactory create(
            Provider<SavedStateHandler> savedStateHandlerProvider) {
        return new KeycloakLoginFlowModule_CiceroneFactory(savedStateHandlerProvider);
    }

    public static Cicerone cicerone(SavedStateHandler savedStateHandler) {
        // checkNotNull turns a null Cicerone from the module into an immediate
        // NullPointerException.
        return Preconditions.checkNotNull(KeycloakLoginFlowModule.cicerone(savedStateHandler));
    }
}
