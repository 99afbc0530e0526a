/*
 * Produces a LastLoggedInServiceProvider in the same way as its Companion counterpart, but calls
 * the module's static method. get() resolves the repository, and the static method wraps the
 * module call in a non-null check.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.auth.integration.LastLoggedInServiceProvider;
import com.yandex.dalveto.androidapp.auth.migration.LoginMetadataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Static-module variant of the last-logged-in factory. It calls
 * ApplicationAuthModule.lastLoggedInServiceProvider, while the Companion class calls the Companion
 * method.
 */
public final class ApplicationAuthModule_LastLoggedInServiceProviderFactory implements Factory<LastLoggedInServiceProvider> {
    /**
     * Resolved only inside get(); building the factory does not touch the repository.
     */
    private final Provider<LoginMetadataRepository> loginMetadataRepositoryProvider;

    public ApplicationAuthModule_LastLoggedInServiceProviderFactory(Provider<LoginMetadataRepository> loginMetadataRepositoryProvider) {
        this.loginMetadataRepositoryProvider = loginMetadataRepositoryProvider;
    }

    public static ApplicationAuthModule_LastLoggedInServiceProviderFactory create(Provider<LoginMetadataRepository> loginMetadataRepositoryProvider) {
        // Does nothing beyond calling the constructor.
        return new ApplicationAuthModule_LastLoggedInServiceProviderFactory(loginMetadataRepositoryProvider);
    }

    public static LastLoggedInServiceProvider lastLoggedInServiceProvider(LoginMetadataRepository loginMetadataRepository) {
        // A null from ApplicationAuthModule.lastLoggedInServiceProvider raises an exception here
        // rather than being returned.
        return Preconditions.checkNotNullFromProvides(ApplicationAuthModule.lastLoggedInServiceProvider(loginMetadataRepository));
    }

    /**
     * Asks the repository provider again on every call and keeps no instance.
     */
    @Override
    public LastLoggedInServiceProvider get() {
        return lastLoggedInServiceProvider(loginMetadataRepositoryProvider.get());
    }
}
