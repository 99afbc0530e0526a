/*
 * Bridges the dependency graph to ApplicationAuthModule.dalvetoAuthServices. The instance get()
 * pulls one value from each of its four Providers, casts each to its parameter type and passes
 * them to the static dalvetoAuthServices, which calls the module method and rejects a null result.
 * The static create and dalvetoAuthServices methods let a caller either keep a factory or build
 * the services directly from objects it has already resolved.
 */
package com.yandex.dalveto.androidapp.di.application;

import keycloak.KeycloakAuthService;

import com.yandex.dalveto.androidapp.auth.integration.LastLoggedInServiceProvider;
import com.yandex.dalveto.androidapp.auth.integration.DalvetoAuthServices;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor;
import com.yandex.dalveto.androidapp.versions.impl.PlatformVersionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Assembles DalvetoAuthServices from four collaborators, including the Keycloak auth service. Every
 * get() reads all four fields again and returns whatever ApplicationAuthModule.dalvetoAuthServices
 * builds.
 */
public final class ApplicationAuthModule_DalvetoAuthServicesFactory implements Factory {
    /**
     * Each field is a raw Provider, so nothing checks the type of its value until get() casts it.
     */
    private final Provider lastLoggedInServiceProvider;

    private final Provider platformVersionServiceProvider;

    private final Provider userHappinessInteractorProvider;

    private final Provider keycloakAuthServiceProvider;

    public ApplicationAuthModule_DalvetoAuthServicesFactory(
            Provider lastLoggedInServiceProvider,
            Provider platformVersionServiceProvider,
            Provider userHappinessInteractorProvider,
            Provider keycloakAuthServiceProvider) {
        this.lastLoggedInServiceProvider = lastLoggedInServiceProvider;
        this.platformVersionServiceProvider = platformVersionServiceProvider;
        this.userHappinessInteractorProvider = userHappinessInteractorProvider;
        this.keycloakAuthServiceProvider = keycloakAuthServiceProvider;
    }

    public static ApplicationAuthModule_DalvetoAuthServicesFactory create(
            Provider lastLoggedInServiceProvider,
            Provider platformVersionServiceProvider,
            Provider userHappinessInteractorProvider,
            Provider keycloakAuthServiceProvider) {
        return new ApplicationAuthModule_DalvetoAuthServicesFactory(lastLoggedInServiceProvider, platformVersionServiceProvider, userHappinessInteractorProvider, keycloakAuthServiceProvider);
    }

    /**
     * Callable without a factory instance. Preconditions.checkNotNullFromProvides throws a
     * NullPointerException if the module method returns null, so callers never receive null from
     * here.
     */
    public static DalvetoAuthServices dalvetoAuthServices(
            LastLoggedInServiceProvider lastLoggedInServiceProvider,
            PlatformVersionService platformVersionService,
            UserHappinessInteractor userHappinessInteractor,
            KeycloakAuthService keycloakAuthService) {
        return Preconditions.checkNotNullFromProvides(ApplicationAuthModule.dalvetoAuthServices(lastLoggedInServiceProvider, platformVersionService, userHappinessInteractor, keycloakAuthService));
    }

    @Override public DalvetoAuthServices get() {
        // Java evaluates these arguments left to right, so the four Providers are queried in
        // parameter order on every call. A value of the wrong type fails here with a
        // ClassCastException.
        return dalvetoAuthServices((LastLoggedInServiceProvider) lastLoggedInServiceProvider.get(), (PlatformVersionService) platformVersionServiceProvider.get(), (UserHappinessInteractor) userHappinessInteractorProvider.get(), (KeycloakAuthService) keycloakAuthServiceProvider.get());
    }
}
