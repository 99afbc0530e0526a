/*
 * Produces a LastLoggedInServiceProvider. get() takes a LoginMetadataRepository from its provider
 * and passes it to the Companion's lastLoggedInServiceProvider, which has its result checked for
 * null. The constructor and create only store the provider. Work happens only in get() or in a
 * direct call to the static method.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.auth.integration.LastLoggedInServiceProvider;
import com.yandex.dalveto.androidapp.auth.migration.LoginMetadataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Turns a LoginMetadataRepository into a LastLoggedInServiceProvider through
 * ApplicationAuthModule.Companion.
 */
public final class ApplicationAuthModule_Companion_LastLoggedInServiceProviderFactory implements Factory<LastLoggedInServiceProvider> {
    /**
     * The single dependency is kept as a provider, so each get() resolves it afresh unless the
     * provider itself is scoped.
     */
    private final Provider<LoginMetadataRepository> loginMetadataRepositoryProvider;

    public ApplicationAuthModule_Companion_LastLoggedInServiceProviderFactory(Provider<LoginMetadataRepository> loginMetadataRepositoryProvider) {
        this.loginMetadataRepositoryProvider = loginMetadataRepositoryProvider;
    }

    public static ApplicationAuthModule_Companion_LastLoggedInServiceProviderFactory create(Provider<LoginMetadataRepository> loginMetadataRepositoryProvider) {
        return new ApplicationAuthModule_Companion_LastLoggedInServiceProviderFactory(loginMetadataRepositoryProvider);
    }

    /**
     * Static form for callers that already hold the repository; get() routes through it.
     */
    public static LastLoggedInServiceProvider lastLoggedInServiceProvider(LoginMetadataRepository loginMetadataRepository) {
        // Throws if the Companion method returns null, so callers never receive null from here.
        return Preconditions.checkNotNullFromProvides(ApplicationAuthModule.Companion.lastLoggedInServiceProvider(loginMetadataRepository));
    }

    /**
     * The repository provider is consulted on every call.
     */
    @Override
    public LastLoggedInServiceProvider get() {
        return lastLoggedInServiceProvider(loginMetadataRepositoryProvider.get());
    }
}
