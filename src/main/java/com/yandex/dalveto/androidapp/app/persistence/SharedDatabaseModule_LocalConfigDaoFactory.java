/*
 * Supplies LocalConfigDao to Dagger using the static SharedDatabaseModule.localConfigDao, fed a
 * SharedDatabase from the provider, with the result checked for null.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.developer_options.data.LocalConfigDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedDatabaseModule_LocalConfigDaoFactory implements Factory<LocalConfigDao> {
    private final Provider<SharedDatabase> databaseProvider;

    public SharedDatabaseModule_LocalConfigDaoFactory(Provider<SharedDatabase> provider) {
        this.databaseProvider = provider;
    }

    public static SharedDatabaseModule_LocalConfigDaoFactory create(Provider<SharedDatabase> provider) {
        return new SharedDatabaseModule_LocalConfigDaoFactory(provider);
    }

    /**
     * Needs no factory instance; a null from the module method is turned into
     * NullPointerException.
     */
    public static LocalConfigDao localConfigDao(SharedDatabase sharedDatabase) {
        return (LocalConfigDao) Preconditions.checkNotNull(SharedDatabaseModule.localConfigDao(sharedDatabase));
    }

    @Override
    // javax.inject.Provider
    public LocalConfigDao get() {
        // The database is requested from the provider on every get; nothing is stored between
        // calls.
        return localConfigDao(this.databaseProvider.get());
    }
}
