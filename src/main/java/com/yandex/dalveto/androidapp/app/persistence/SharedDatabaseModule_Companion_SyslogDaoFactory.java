/*
 * Supplies SyslogDao to Dagger: the provider yields a SharedDatabase,
 * SharedDatabaseModule.Companion derives the DAO from it, and a null result is rejected.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.analytics.data.SyslogDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedDatabaseModule_Companion_SyslogDaoFactory implements Factory<SyslogDao> {
    private final Provider<SharedDatabase> databaseProvider;

    public SharedDatabaseModule_Companion_SyslogDaoFactory(Provider<SharedDatabase> provider) {
        this.databaseProvider = provider;
    }

    public static SharedDatabaseModule_Companion_SyslogDaoFactory create(Provider<SharedDatabase> provider) {
        return new SharedDatabaseModule_Companion_SyslogDaoFactory(provider);
    }

    /**
     * Static form needing no factory object; a null DAO causes checkNotNull to throw
     * NullPointerException.
     */
    public static SyslogDao syslogDao(SharedDatabase sharedDatabase) {
        return (SyslogDao) Preconditions.checkNotNull(SharedDatabaseModule.Companion.syslogDao(sharedDatabase));
    }

    @Override
    // javax.inject.Provider
    public SyslogDao get() {
        // Every call goes back to the provider, so this factory keeps no DAO of its own.
        return syslogDao(this.databaseProvider.get());
    }
}
