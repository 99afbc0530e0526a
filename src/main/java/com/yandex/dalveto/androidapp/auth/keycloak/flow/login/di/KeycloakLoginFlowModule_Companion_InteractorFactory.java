package com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di;

import com.yandex.dalveto.androidapp.auth.keycloak.flow.login.KeycloakLoginFlowInteractor;
import com.yandex.dalveto.androidapp.auth.keycloak.flow.login.KeycloakLoginFlowLogoutInteractor;
import com.yandex.dalveto.androidapp.auth.keycloak.flow.login.KeycloakLoginFlowRouter;
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler;

import injection.Factory;
import injection.Preconditions;

import provider.Provider2;

/**
 * Builds KeycloakLoginFlowInteractor from the flow router, the logout interactor and the
 * SavedStateHandler. The listener factories in this package all take a Provider2 of this same
 * interactor type.
 */
public final class KeycloakLoginFlowModule_Companion_InteractorFactory implements Factory<KeycloakLoginFlowInteractor> {
    private final Provider2<KeycloakLoginFlowRouter> routerProvider;

    private final Provider2<KeycloakLoginFlowLogoutInteractor> logoutInteractorProvider;

    private final Provider2<SavedStateHandler> savedStateHandlerProvider;

    public KeycloakLoginFlowModule_Companion_InteractorFactory(
            Provider2<KeycloakLoginFlowRouter> routerProvider,
            Provider2<KeycloakLoginFlowLogoutInteractor> logoutInteractorProvider,
            Provider2<SavedStateHandler> savedStateHandlerProvider) {
        this.routerProvider = routerProvider;
        this.logoutInteractorProvider = logoutInteractorProvider;
        this.savedStateHandlerProvider = savedStateHandlerProvider;
    }

    @Override
    public KeycloakLoginFlowInteractor get() {
        // The three providers are read in constructor order, router first, on every call. None of
        // their values is kept between calls.
        return interactor(routerProvider.get(), logoutInteractorProvider.get(), savedStateHandlerProvider.get());
    }

    public static KeycloakLoginFlowModule_Companion_InteractorFactory create(
            Provider2<KeycloakLoginFlowRouter> routerProvider,
            Provider2<KeycloakLoginFlowLogoutInteractor> logoutInteractorProvider,
            Provider2<SavedStateHandler> savedStateHandlerProvider) {
        return new KeycloakLoginFlowModule_Companion_InteractorFactory(routerProvider, logoutInteractorProvider, savedStateHandlerProvider);
    }

    /**
     * Argument order must match KeycloakLoginFlowModule.Companion.interactor: router, then logout
     * interactor, then saved state handler.
     */
    public static KeycloakLoginFlowInteractor interactor(KeycloakLoginFlowRouter router, KeycloakLoginFlowLogoutInteractor logoutInteractor, SavedStateHandler savedStateHandler) {
        return Preconditions.checkNotNull(KeycloakLoginFlowModule.Companion.interactor(router, logoutInteractor, savedStateHandler));
    }
}
