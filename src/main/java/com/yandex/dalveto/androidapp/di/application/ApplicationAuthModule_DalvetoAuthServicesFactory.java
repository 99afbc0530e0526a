package com.yandex.dalveto.androidapp.di.application;

import keycloakauth.KeycloakAuthService;

import com.yandex.dalveto.androidapp.auth.integration.LastLoggedInServiceProvider;
import com.yandex.dalveto.androidapp.auth.integration.DalvetoAuthServices;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor;
import com.yandex.dalveto.androidapp.versions.impl.PlatformVersionService;

import sf.e_2;
import sf.i_2;

import zg.a_2;

/**
 * Assembles DalvetoAuthServices from four collaborators, including the Keycloak auth service. Every
 * get() reads all four fields again and returns whatever ApplicationAuthModule.dalvetoAuthServices
 * builds.
 */
public final class ApplicationAuthModule_DalvetoAuthServicesFactory implements e_2 {
    private final a_2 lastLoggedInServiceProvider;

    private final a_2 platformVersionServiceProvider;

    private final a_2 userHappinessInteractorProvider;

    private final a_2 keycloakAuthServiceProvider;

    /**
     * Argument order matters here. All four fields share one declared type, so swapping two of
     * them still compiles and only fails later as a ClassCastException in get().
     */
    public ApplicationAuthModule_DalvetoAuthServicesFactory(
            a_2 lastLoggedInServiceProvider,
            a_2 platformVersionServiceProvider,
            a_2 userHappinessInteractorProvider,
            a_2 keycloakAuthServiceProvider) {
        this.lastLoggedInServiceProvider = lastLoggedInServiceProvider;
        this.platformVersionServiceProvider = platformVersionServiceProvider;
        this.userHappinessInteractorProvider = userHappinessInteractorProvider;
        this.keycloakAuthServiceProvider = keycloakAuthServiceProvider;
    }

    public static ApplicationAuthModule_DalvetoAuthServicesFactory create(
            a_2 lastLoggedInServiceProvider,
            a_2 platformVersionServiceProvider,
            a_2 userHappinessInteractorProvider,
            a_2 keycloakAuthServiceProvider) {
        return new ApplicationAuthModule_DalvetoAuthServicesFactory(lastLoggedInServiceProvider, platformVersionServiceProvider, userHappinessInteractorProvider, keycloakAuthServiceProvider);
    }

    public static DalvetoAuthServices dalvetoAuthServices(
            LastLoggedInServiceProvider lastLoggedInServiceProvider,
            PlatformVersionService platformVersionService,
            UserHappinessInteractor userHappinessInteractor,
            KeycloakAuthService keycloakAuthService) {
        return i_2.e(ApplicationAuthModule.dalvetoAuthServices(lastLoggedInServiceProvider, platformVersionService, userHappinessInteractor, keycloakAuthService));
    }

    @Override public DalvetoAuthServices get() {
        // These casts follow the constructor order above, so each field must supply exactly the
        // type it is cast to.
        return dalvetoAuthServices((LastLoggedInServiceProvider) lastLoggedInServiceProvider.get(), (PlatformVersionService) platformVersionServiceProvider.get(), (UserHappinessInteractor) userHappinessInteractorProvider.get(), (KeycloakAuthService) keycloakAuthServiceProvider.get());
    }
}
