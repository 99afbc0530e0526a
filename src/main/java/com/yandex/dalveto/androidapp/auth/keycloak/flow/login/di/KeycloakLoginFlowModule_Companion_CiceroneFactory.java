/*
 * Produces the login flow's Cicerone from a SavedStateHandler through
 * KeycloakLoginFlowModule.Companion.cicerone. Its output type is the input of the NavigatorHolder
 * factory, and a SavedStateHandler can be supplied by the no-argument ProvideSavedStateHandler
 * factory in this package.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di;

import com.github.terrakok.cicerone.Cicerone;
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeycloakLoginFlowModule_Companion_CiceroneFactory implements Factory<Cicerone> {
    private final Provider<SavedStateHandler> savedStateHandlerProvider;

    public KeycloakLoginFlowModule_Companion_CiceroneFactory(
            Provider<SavedStateHandler> savedStateHandlerProvider) {
        this.savedStateHandlerProvider = savedStateHandlerProvider;
    }

    @Override
    public Cicerone get() {
        // The SavedStateHandler is resolved from its provider on each call before the Companion
        // method runs.
        return cicerone(savedStateHandlerProvider.get());
    }

    public static KeycloakLoginFlowModule_Companion_CiceroneFactory create(
            Provider<SavedStateHandler> savedStateHandlerProvider) {
        return new KeycloakLoginFlowModule_Companion_CiceroneFactory(savedStateHandlerProvider);
    }

    public static Cicerone cicerone(SavedStateHandler savedStateHandler) {
        // A null Cicerone from the Companion method throws NullPointerException.
        return Preconditions.checkNotNull(KeycloakLoginFlowModule.Companion.cicerone(savedStateHandler));
    }
}
