/*
 * Builds KeycloakLoginFlowLogoutInteractor from a LogoutListener, a KeycloakAuthService and a
 * UserManager through KeycloakLoginFlowModule.Companion.logoutInteractor. Its result type is one
 * of the three inputs the Interactor factory in this package takes, which places this factory one
 * level below the login flow interactor.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di;

import keycloak.KeycloakAuthService;

import com.yandex.dalveto.androidapp.auth.keycloak.flow.login.KeycloakLoginFlowLogoutInteractor;
import com.yandex.dalveto.androidapp.profile.domain.listeners.LogoutListener;
import com.yandex.dalveto.androidapp.resources.user.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeycloakLoginFlowModule_Companion_LogoutInteractorFactory implements Factory<KeycloakLoginFlowLogoutInteractor> {
    /**
     * All three dependencies sit behind Providers and are resolved only inside get().
     */
    private final Provider<LogoutListener> listenerProvider;

    private final Provider<KeycloakAuthService> authServiceProvider;

    private final Provider<UserManager> userManagerProvider;

    public KeycloakLoginFlowModule_Companion_LogoutInteractorFactory(
            Provider<LogoutListener> listenerProvider,
            Provider<KeycloakAuthService> authServiceProvider,
            Provider<UserManager> userManagerProvider) {
        this.listenerProvider = listenerProvider;
        this.authServiceProvider = authServiceProvider;
        this.userManagerProvider = userManagerProvider;
    }

    @Override
    public KeycloakLoginFlowLogoutInteractor get() {
        // Providers are called left to right, listener, auth service, user manager, matching the
        // Companion method's parameter order.
        return logoutInteractor(listenerProvider.get(), authServiceProvider.get(), userManagerProvider.get());
    }

    public static KeycloakLoginFlowModule_Companion_LogoutInteractorFactory create(
            Provider<LogoutListener> listenerProvider,
            Provider<KeycloakAuthService> authServiceProvider,
            Provider<UserManager> userManagerProvider) {
        // Argument order here must match the constructor's parameter order.
        return new KeycloakLoginFlowModule_Companion_LogoutInteractorFactory(listenerProvider, authServiceProvider, userManagerProvider);
    }

    public static KeycloakLoginFlowLogoutInteractor logoutInteractor(LogoutListener listener, KeycloakAuthService authService, UserManager userManager) {
        // checkNotNull rejects a null logout interactor with NullPointerException.
        return Preconditions.checkNotNull(KeycloakLoginFlowModule.Companion.logoutInteractor(listener, authService, userManager));
    }
}
