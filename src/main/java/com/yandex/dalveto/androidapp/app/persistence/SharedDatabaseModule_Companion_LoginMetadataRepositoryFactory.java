/*
 * Supplies LoginMetadataRepository to Dagger: get takes the SharedDatabase the provider gives,
 * asks SharedDatabaseModule.Companion for the repository and refuses a null answer.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.auth.migration.LoginMetadataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedDatabaseModule_Companion_LoginMetadataRepositoryFactory implements Factory<LoginMetadataRepository> {
    /**
     * Only dependency; read on each get, never replaced after construction.
     */
    private final Provider<SharedDatabase> databaseProvider;

    public SharedDatabaseModule_Companion_LoginMetadataRepositoryFactory(Provider<SharedDatabase> provider) {
        this.databaseProvider = provider;
    }

    public static SharedDatabaseModule_Companion_LoginMetadataRepositoryFactory create(Provider<SharedDatabase> provider) {
        return new SharedDatabaseModule_Companion_LoginMetadataRepositoryFactory(provider);
    }

    /**
     * Works on any database passed in directly; checkNotNull turns a null repository into a
     * NullPointerException at this point.
     */
    public static LoginMetadataRepository loginMetadataRepository(SharedDatabase sharedDatabase) {
        return (LoginMetadataRepository) Preconditions.checkNotNull(SharedDatabaseModule.Companion.loginMetadataRepository(sharedDatabase));
    }

    @Override
    // javax.inject.Provider
    public LoginMetadataRepository get() {
        // Each call reaches the provider first, then the companion method, so a repeated get may
        // or may not reuse objects depending on those two.
        return loginMetadataRepository(this.databaseProvider.get());
    }
}
