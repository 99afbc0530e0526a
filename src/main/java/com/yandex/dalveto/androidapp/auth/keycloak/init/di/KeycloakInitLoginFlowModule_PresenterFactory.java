/*
 * Creates a KeycloakInitLoginFlowPresenter from three providers by calling the static
 * KeycloakInitLoginFlowModule.presenter. The component's memoized presenter provider is built on
 * this factory. The factory itself caches nothing, so each get re-reads all three providers and
 * builds a new presenter. The static presenter method can be called directly with instances, and
 * it rejects a null result.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.init.di;

import keycloak.KeycloakAuthService;

import com.yandex.dalveto.androidapp.auth.keycloak.init.KeycloakInitLoginFlowPresenter;
import com.yandex.dalveto.androidapp.resources.user.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeycloakInitLoginFlowModule_PresenterFactory implements Factory<KeycloakInitLoginFlowPresenter> {
    private final Provider<KeycloakAuthService> authServiceProvider;

    private final Provider<UserManager> userManagerProvider;

    private final Provider<KeycloakInitLoginFlowPresenter.Listener> listenerProvider;

    public KeycloakInitLoginFlowModule_PresenterFactory(Provider<KeycloakAuthService> authServiceProvider,
                                                        Provider<UserManager> userManagerProvider,
                                                        Provider<KeycloakInitLoginFlowPresenter.Listener> listenerProvider) {
        this.authServiceProvider = authServiceProvider;
        this.userManagerProvider = userManagerProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public KeycloakInitLoginFlowPresenter get() {
        // The order in which the arguments are evaluated fixes which provider is asked first: auth
        // service, then user manager, then listener.
        return presenter(authServiceProvider.get(), userManagerProvider.get(), listenerProvider.get());
    }

    public static KeycloakInitLoginFlowModule_PresenterFactory create(Provider<KeycloakAuthService> authServiceProvider,
                                                                      Provider<UserManager> userManagerProvider,
                                                                      Provider<KeycloakInitLoginFlowPresenter.Listener> listenerProvider) {
        // Capturing the providers here is cheap; their values are fetched only later, inside get.
        return new KeycloakInitLoginFlowModule_PresenterFactory(authServiceProvider, userManagerProvider, listenerProvider);
    }

    public static KeycloakInitLoginFlowPresenter presenter(KeycloakAuthService authService, UserManager userManager, KeycloakInitLoginFlowPresenter.Listener listener) {
        // A null presenter from the module method becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(KeycloakInitLoginFlowModule.presenter(authService, userManager, listener));
    }
}
