/*
 * Supplies LoginMetadataRepository to Dagger through the static
 * SharedDatabaseModule.loginMetadataRepository, taking its SharedDatabase from the held provider
 * and rejecting a null repository.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.auth.migration.LoginMetadataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedDatabaseModule_LoginMetadataRepositoryFactory implements Factory<LoginMetadataRepository> {
    private final Provider<SharedDatabase> databaseProvider;

    public SharedDatabaseModule_LoginMetadataRepositoryFactory(Provider<SharedDatabase> provider) {
        this.databaseProvider = provider;
    }

    public static SharedDatabaseModule_LoginMetadataRepositoryFactory create(Provider<SharedDatabase> provider) {
        return new SharedDatabaseModule_LoginMetadataRepositoryFactory(provider);
    }

    /**
     * Static route for callers that already hold a database; throws NullPointerException when the
     * module method returns null.
     */
    public static LoginMetadataRepository loginMetadataRepository(SharedDatabase sharedDatabase) {
        return (LoginMetadataRepository) Preconditions.checkNotNull(SharedDatabaseModule.loginMetadataRepository(sharedDatabase));
    }

    @Override
    // javax.inject.Provider
    public LoginMetadataRepository get() {
        // Both the provider lookup and the module call happen on every get, so reuse of a
        // repository depends entirely on them.
        return loginMetadataRepository(this.databaseProvider.get());
    }
}
