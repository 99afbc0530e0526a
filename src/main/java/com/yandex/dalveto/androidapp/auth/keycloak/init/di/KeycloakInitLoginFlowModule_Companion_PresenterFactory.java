/*
 * Creates a KeycloakInitLoginFlowPresenter by pulling an auth service, a user manager and a
 * listener from three providers and passing them to
 * KeycloakInitLoginFlowModule.Companion.presenter. The factory keeps no instance, so each get asks
 * every provider again and returns a new presenter. Any reuse has to come from a wrapper such as
 * DoubleCheck around it. The static presenter method can also be called with ready-made arguments
 * and gives the same null check.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.init.di;

import keycloak.KeycloakAuthService;

import com.yandex.dalveto.androidapp.auth.keycloak.init.KeycloakInitLoginFlowPresenter;
import com.yandex.dalveto.androidapp.resources.user.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeycloakInitLoginFlowModule_Companion_PresenterFactory implements Factory<KeycloakInitLoginFlowPresenter> {
    private final Provider<KeycloakAuthService> authServiceProvider;

    private final Provider<UserManager> userManagerProvider;

    private final Provider<KeycloakInitLoginFlowPresenter.Listener> listenerProvider;

    public KeycloakInitLoginFlowModule_Companion_PresenterFactory(Provider<KeycloakAuthService> authServiceProvider,
                                                                  Provider<UserManager> userManagerProvider,
                                                                  Provider<KeycloakInitLoginFlowPresenter.Listener> listenerProvider) {
        this.authServiceProvider = authServiceProvider;
        this.userManagerProvider = userManagerProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public KeycloakInitLoginFlowPresenter get() {
        // The providers are read in the order auth service, user manager, listener. A failure in
        // an earlier provider stops the call before the later providers are touched.
        return presenter(authServiceProvider.get(), userManagerProvider.get(), listenerProvider.get());
    }

    public static KeycloakInitLoginFlowModule_Companion_PresenterFactory create(Provider<KeycloakAuthService> authServiceProvider,
                                                                                Provider<UserManager> userManagerProvider,
                                                                                Provider<KeycloakInitLoginFlowPresenter.Listener> listenerProvider) {
        // Only stores the providers; nothing is resolved until get is called.
        return new KeycloakInitLoginFlowModule_Companion_PresenterFactory(authServiceProvider, userManagerProvider, listenerProvider);
    }

    public static KeycloakInitLoginFlowPresenter presenter(KeycloakAuthService authService, UserManager userManager, KeycloakInitLoginFlowPresenter.Listener listener) {
        // Turns a null result from the companion method into a NullPointerException instead of
        // returning it.
        return Preconditions.checkNotNullFromProvides(KeycloakInitLoginFlowModule.Companion.presenter(authService, userManager, listener));
    }
}
