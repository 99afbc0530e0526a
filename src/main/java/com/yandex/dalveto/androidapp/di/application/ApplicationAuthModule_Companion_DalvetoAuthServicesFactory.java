/*
 * get() reads each of the four providers once and passes the values by position to the static
 * dalvetoAuthServices. That method forwards them to the Companion provider method and null-checks
 * the result. The factory holds only providers, so building it is cheap and puts off all four
 * dependencies until get() is called. No instance is remembered between calls.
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
 * Assembles DalvetoAuthServices through ApplicationAuthModule.Companion from four inputs: the
 * last-logged-in lookup, the platform version service, the user happiness interactor and the
 * Keycloak auth service.
 */
public final class ApplicationAuthModule_Companion_DalvetoAuthServicesFactory implements Factory<DalvetoAuthServices> {
    /**
     * Holds a Provider of LastLoggedInServiceProvider objects; the field name drops the extra
     * Provider suffix, so lastLoggedInServiceProvider.get() returns the lookup object itself.
     */
    private final Provider<LastLoggedInServiceProvider> lastLoggedInServiceProvider;
    private final Provider<PlatformVersionService> platformVersionServiceProvider;
    private final Provider<UserHappinessInteractor> userHappinessInteractorProvider;
    private final Provider<KeycloakAuthService> keycloakAuthServiceProvider;

    /**
     * Stores the providers without calling them, so none of the four dependencies is created while
     * the graph is being wired.
     */
    public ApplicationAuthModule_Companion_DalvetoAuthServicesFactory(Provider<LastLoggedInServiceProvider> lastLoggedInServiceProvider, Provider<PlatformVersionService> platformVersionServiceProvider, Provider<UserHappinessInteractor> userHappinessInteractorProvider, Provider<KeycloakAuthService> keycloakAuthServiceProvider) {
        this.lastLoggedInServiceProvider = lastLoggedInServiceProvider;
        this.platformVersionServiceProvider = platformVersionServiceProvider;
        this.userHappinessInteractorProvider = userHappinessInteractorProvider;
        this.keycloakAuthServiceProvider = keycloakAuthServiceProvider;
    }

    public static ApplicationAuthModule_Companion_DalvetoAuthServicesFactory create(Provider<LastLoggedInServiceProvider> lastLoggedInServiceProvider, Provider<PlatformVersionService> platformVersionServiceProvider, Provider<UserHappinessInteractor> userHappinessInteractorProvider, Provider<KeycloakAuthService> keycloakAuthServiceProvider) {
        return new ApplicationAuthModule_Companion_DalvetoAuthServicesFactory(lastLoggedInServiceProvider, platformVersionServiceProvider, userHappinessInteractorProvider, keycloakAuthServiceProvider);
    }

    /**
     * The third parameter is named interactor and carries the UserHappinessInteractor; it is
     * passed through unchanged as the Companion method's third argument.
     */
    public static DalvetoAuthServices dalvetoAuthServices(LastLoggedInServiceProvider lastLoggedInServiceProvider, PlatformVersionService platformVersionService, UserHappinessInteractor interactor, KeycloakAuthService keycloakAuthService) {
        return Preconditions.checkNotNullFromProvides(ApplicationAuthModule.Companion.dalvetoAuthServices(lastLoggedInServiceProvider, platformVersionService, interactor, keycloakAuthService));
    }

    @Override
    public DalvetoAuthServices get() {
        // The argument order here must match the dalvetoAuthServices signature: last-logged-in
        // lookup, version service, happiness interactor, then the Keycloak service.
        return dalvetoAuthServices(
            lastLoggedInServiceProvider.get(),
            platformVersionServiceProvider.get(),
                userHappinessInteractorProvider.get(),
                keycloakAuthServiceProvider.get()
        );
    }
}
