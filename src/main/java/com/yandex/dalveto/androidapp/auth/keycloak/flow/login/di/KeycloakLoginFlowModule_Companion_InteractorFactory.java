/*
 * Combines a KeycloakLoginFlowRouter, a KeycloakLoginFlowLogoutInteractor and a SavedStateHandler
 * in KeycloakLoginFlowModule.Companion.interactor to produce the login flow interactor. Its inputs
 * match the outputs of other factories here: the LogoutInteractor factory returns the logout
 * interactor type, and the no-argument SavedStateHandler factory returns the handler type. This
 * places the interactor between those lower-level factories and the listener factories that
 * consume it.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di;

import com.yandex.dalveto.androidapp.auth.keycloak.flow.login.KeycloakLoginFlowInteractor;
import com.yandex.dalveto.androidapp.auth.keycloak.flow.login.KeycloakLoginFlowLogoutInteractor;
import com.yandex.dalveto.androidapp.auth.keycloak.flow.login.KeycloakLoginFlowRouter;
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds KeycloakLoginFlowInteractor from the flow router, the logout interactor and the
 * SavedStateHandler. The listener factories in this package all take a Provider of this same
 * interactor type.
 */
public final class KeycloakLoginFlowModule_Companion_InteractorFactory implements Factory<KeycloakLoginFlowInteractor> {
    /**
     * The three Providers stay unresolved, so no dependency is created until get() runs.
     */
    private final Provider<KeycloakLoginFlowRouter> routerProvider;

    private final Provider<KeycloakLoginFlowLogoutInteractor> logoutInteractorProvider;

    private final Provider<SavedStateHandler> savedStateHandlerProvider;

    public KeycloakLoginFlowModule_Companion_InteractorFactory(
            Provider<KeycloakLoginFlowRouter> routerProvider,
            Provider<KeycloakLoginFlowLogoutInteractor> logoutInteractorProvider,
            Provider<SavedStateHandler> savedStateHandlerProvider) {
        this.routerProvider = routerProvider;
        this.logoutInteractorProvider = logoutInteractorProvider;
        this.savedStateHandlerProvider = savedStateHandlerProvider;
    }

    @Override
    public KeycloakLoginFlowInteractor get() {
        // Java evaluates arguments left to right, so providers are asked in the order router,
        // logout interactor, SavedStateHandler before the Companion method receives all three.
        return interactor(routerProvider.get(), logoutInteractorProvider.get(), savedStateHandlerProvider.get());
    }

    public static KeycloakLoginFlowModule_Companion_InteractorFactory create(
            Provider<KeycloakLoginFlowRouter> routerProvider,
            Provider<KeycloakLoginFlowLogoutInteractor> logoutInteractorProvider,
            Provider<SavedStateHandler> savedStateHandlerProvider) {
        // Arguments follow the constructor order router, logout interactor, SavedStateHandler; the
        // three Provider types differ, so a swapped order would not compile.
        return new KeycloakLoginFlowModule_Companion_InteractorFactory(routerProvider, logoutInteractorProvider, savedStateHandlerProvider);
    }

    public static KeycloakLoginFlowInteractor interactor(KeycloakLoginFlowRouter router, KeycloakLoginFlowLogoutInteractor logoutInteractor, SavedStateHandler savedStateHandler) {
        // A null interactor from the Companion triggers NullPointerException, so listener
        // factories that use this path never receive null from it.
        return Preconditions.checkNotNull(KeycloakLoginFlowModule.Companion.interactor(router, logoutInteractor, savedStateHandler));
    }
}
