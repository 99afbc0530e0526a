/*
 * Supplies AuthorizedWebUrls to Dagger by combining the AppEnv and the RuntimeAuthService from two
 * providers through the static ApplicationAuthModule.authorizedWebUrls. Both providers are read on
 * every get(), and the module's result passes a non-null check before it is returned.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;
import com.yandex.dalveto.androidapp.auth.integration.RuntimeAuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationAuthModule_AuthorizedWebUrlsFactory implements Factory<AuthorizedWebUrls> {
    private final Provider<AppEnv> appEnvProvider;
    private final Provider<RuntimeAuthService> authServiceProvider;

    public ApplicationAuthModule_AuthorizedWebUrlsFactory(Provider<AppEnv> appEnvProvider, Provider<RuntimeAuthService> authServiceProvider) {
        this.appEnvProvider = appEnvProvider;
        this.authServiceProvider = authServiceProvider;
    }

    public static AuthorizedWebUrls authorizedWebUrls(AppEnv appEnv, RuntimeAuthService authService) {
        // A null from the module method raises NullPointerException here instead of reaching
        // injection sites.
        return Preconditions.checkNotNullFromProvides(ApplicationAuthModule.authorizedWebUrls(appEnv, authService));
    }

    public static ApplicationAuthModule_AuthorizedWebUrlsFactory create(Provider<AppEnv> appEnvProvider, Provider<RuntimeAuthService> authServiceProvider) {
        return new ApplicationAuthModule_AuthorizedWebUrlsFactory(appEnvProvider, authServiceProvider);
    }

    @Override
    public AuthorizedWebUrls get() {
        // AppEnv is resolved before RuntimeAuthService, matching the parameter order of the module
        // method.
        return authorizedWebUrls(appEnvProvider.get(), authServiceProvider.get());
    }
}
