/*
 * Supplies LocalConfigDao to Dagger by taking a SharedDatabase from its provider, passing it to
 * SharedDatabaseModule.Companion and null-checking the result.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.developer_options.data.LocalConfigDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedDatabaseModule_Companion_LocalConfigDaoFactory implements Factory<LocalConfigDao> {
    private final Provider<SharedDatabase> databaseProvider;

    public SharedDatabaseModule_Companion_LocalConfigDaoFactory(Provider<SharedDatabase> provider) {
        this.databaseProvider = provider;
    }

    public static SharedDatabaseModule_Companion_LocalConfigDaoFactory create(Provider<SharedDatabase> provider) {
        return new SharedDatabaseModule_Companion_LocalConfigDaoFactory(provider);
    }

    /**
     * Static form that callers can use without creating the factory; throws NullPointerException
     * when the companion method returns null.
     */
    public static LocalConfigDao localConfigDao(SharedDatabase sharedDatabase) {
        return (LocalConfigDao) Preconditions.checkNotNull(SharedDatabaseModule.Companion.localConfigDao(sharedDatabase));
    }

    @Override
    // javax.inject.Provider
    public LocalConfigDao get() {
        // No result is kept between calls; each get goes through the provider and the companion
        // method again.
        return localConfigDao(this.databaseProvider.get());
    }
}
