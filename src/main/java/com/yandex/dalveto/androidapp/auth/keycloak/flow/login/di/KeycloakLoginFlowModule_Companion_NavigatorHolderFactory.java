/*
 * Derives the Cicerone NavigatorHolder from a Cicerone instance via
 * KeycloakLoginFlowModule.Companion.navigatorHolder. Its input type is the one the Cicerone
 * factories here return, and which Cicerone instance arrives is decided by the provider, not by
 * this factory.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeycloakLoginFlowModule_Companion_NavigatorHolderFactory implements Factory<NavigatorHolder> {
    private final Provider<Cicerone> ciceroneProvider;

    public KeycloakLoginFlowModule_Companion_NavigatorHolderFactory(
            Provider<Cicerone> ciceroneProvider) {
        this.ciceroneProvider = ciceroneProvider;
    }

    @Override
    public NavigatorHolder get() {
        // The Cicerone is resolved from its provider on each call.
        return navigatorHolder(ciceroneProvider.get());
    }

    public static KeycloakLoginFlowModule_Companion_NavigatorHolderFactory create(
            Provider<Cicerone> ciceroneProvider) {
        return new KeycloakLoginFlowModule_Companion_NavigatorHolderFactory(ciceroneProvider);
    }

    public static NavigatorHolder navigatorHolder(Cicerone cicerone) {
        // A null from the Companion method becomes a NullPointerException via checkNotNull.
        return Preconditions.checkNotNull(KeycloakLoginFlowModule.Companion.navigatorHolder(cicerone));
    }
}
