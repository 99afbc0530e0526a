/*
 * Supplies SyslogDao to Dagger via the static SharedDatabaseModule.syslogDao, fed by the
 * SharedDatabase provider, with a null check on the DAO.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.analytics.data.SyslogDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedDatabaseModule_SyslogDaoFactory implements Factory<SyslogDao> {
    private final Provider<SharedDatabase> databaseProvider;

    public SharedDatabaseModule_SyslogDaoFactory(Provider<SharedDatabase> provider) {
        this.databaseProvider = provider;
    }

    public static SharedDatabaseModule_SyslogDaoFactory create(Provider<SharedDatabase> provider) {
        return new SharedDatabaseModule_SyslogDaoFactory(provider);
    }

    /**
     * No factory instance needed; a null DAO leads to NullPointerException.
     */
    public static SyslogDao syslogDao(SharedDatabase sharedDatabase) {
        return (SyslogDao) Preconditions.checkNotNull(SharedDatabaseModule.syslogDao(sharedDatabase));
    }

    @Override
    // javax.inject.Provider
    public SyslogDao get() {
        // Each get goes back to the provider, so no DAO is held here.
        return syslogDao(this.databaseProvider.get());
    }
}
