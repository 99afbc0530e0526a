/*
 * Supplies InterfaceLanguagesDao to Dagger: the held provider yields a SharedDatabase, which is
 * handed to SharedDatabaseModule.Companion, and the returned DAO is checked for null.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.localization.data.persistence.InterfaceLanguagesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedDatabaseModule_Companion_InterfaceLanguagesDaoFactory implements Factory<InterfaceLanguagesDao> {
    private final Provider<SharedDatabase> databaseProvider;

    public SharedDatabaseModule_Companion_InterfaceLanguagesDaoFactory(Provider<SharedDatabase> provider) {
        this.databaseProvider = provider;
    }

    public static SharedDatabaseModule_Companion_InterfaceLanguagesDaoFactory create(Provider<SharedDatabase> provider) {
        return new SharedDatabaseModule_Companion_InterfaceLanguagesDaoFactory(provider);
    }

    /**
     * Callable without a factory instance; a null from the companion method makes checkNotNull
     * throw NullPointerException.
     */
    public static InterfaceLanguagesDao interfaceLanguagesDao(SharedDatabase sharedDatabase) {
        return (InterfaceLanguagesDao) Preconditions.checkNotNull(SharedDatabaseModule.Companion.interfaceLanguagesDao(sharedDatabase));
    }

    @Override
    // javax.inject.Provider
    public InterfaceLanguagesDao get() {
        // Every call fetches the database from the provider again and repeats the companion call,
        // so any reuse depends on the provider, not on this factory.
        return interfaceLanguagesDao(this.databaseProvider.get());
    }
}
