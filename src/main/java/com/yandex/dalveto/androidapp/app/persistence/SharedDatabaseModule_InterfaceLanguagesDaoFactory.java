/*
 * Supplies InterfaceLanguagesDao to Dagger through a static method on SharedDatabaseModule itself
 * rather than its Companion, feeding it the SharedDatabase from the held provider and
 * null-checking the DAO.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.localization.data.persistence.InterfaceLanguagesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedDatabaseModule_InterfaceLanguagesDaoFactory implements Factory<InterfaceLanguagesDao> {
    private final Provider<SharedDatabase> databaseProvider;

    public SharedDatabaseModule_InterfaceLanguagesDaoFactory(Provider<SharedDatabase> provider) {
        this.databaseProvider = provider;
    }

    public static SharedDatabaseModule_InterfaceLanguagesDaoFactory create(Provider<SharedDatabase> provider) {
        return new SharedDatabaseModule_InterfaceLanguagesDaoFactory(provider);
    }

    /**
     * Static entry point; checkNotNull throws NullPointerException if
     * SharedDatabaseModule.interfaceLanguagesDao returns null.
     */
    public static InterfaceLanguagesDao interfaceLanguagesDao(SharedDatabase sharedDatabase) {
        return (InterfaceLanguagesDao) Preconditions.checkNotNull(SharedDatabaseModule.interfaceLanguagesDao(sharedDatabase));
    }

    @Override
    // javax.inject.Provider
    public InterfaceLanguagesDao get() {
        // Each call fetches the database again and calls the module method again, so no instance
        // is cached by this factory.
        return interfaceLanguagesDao(this.databaseProvider.get());
    }
}
