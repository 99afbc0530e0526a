/*
 * Supplies AuthorizedWebUrls through ApplicationAuthModule.Companion.authorizedWebUrls, feeding it
 * the AppEnv and the RuntimeAuthService read from two providers. It has the same shape as
 * ApplicationAuthModule_AuthorizedWebUrlsFactory and differs only in the module entry point it
 * calls.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;
import com.yandex.dalveto.androidapp.auth.integration.RuntimeAuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationAuthModule_Companion_AuthorizedWebUrlsFactory implements Factory<AuthorizedWebUrls> {
    private final Provider<AppEnv> appEnvProvider;
    private final Provider<RuntimeAuthService> authServiceProvider;

    public ApplicationAuthModule_Companion_AuthorizedWebUrlsFactory(Provider<AppEnv> appEnvProvider, Provider<RuntimeAuthService> authServiceProvider) {
        this.appEnvProvider = appEnvProvider;
        this.authServiceProvider = authServiceProvider;
    }

    public static AuthorizedWebUrls authorizedWebUrls(AppEnv appEnv, RuntimeAuthService authService) {
        // Rejects a null result with NullPointerException, so an injected AuthorizedWebUrls is
        // never null.
        return Preconditions.checkNotNullFromProvides(ApplicationAuthModule.Companion.authorizedWebUrls(appEnv, authService));
    }

    public static ApplicationAuthModule_Companion_AuthorizedWebUrlsFactory create(Provider<AppEnv> appEnvProvider, Provider<RuntimeAuthService> authServiceProvider) {
        return new ApplicationAuthModule_Companion_AuthorizedWebUrlsFactory(appEnvProvider, authServiceProvider);
    }

    @Override
    public AuthorizedWebUrls get() {
        // Both providers are queried on every call; any single-instance behaviour has to come from
        // a scoped wrapper around this factory.
        return authorizedWebUrls(appEnvProvider.get(), authServiceProvider.get());
    }
}
