/*
 * Supplies TaskLanguagesDao to Dagger by passing a SharedDatabase from its provider into
 * SharedDatabaseModule.Companion and checking the DAO it returns for null.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.localization.data.persistence.TaskLanguagesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedDatabaseModule_Companion_TaskLanguagesDaoFactory implements Factory<TaskLanguagesDao> {
    private final Provider<SharedDatabase> databaseProvider;

    public SharedDatabaseModule_Companion_TaskLanguagesDaoFactory(Provider<SharedDatabase> provider) {
        this.databaseProvider = provider;
    }

    public static SharedDatabaseModule_Companion_TaskLanguagesDaoFactory create(Provider<SharedDatabase> provider) {
        return new SharedDatabaseModule_Companion_TaskLanguagesDaoFactory(provider);
    }

    /**
     * Usable directly with a database, skipping the factory instance; null from the companion
     * method becomes a NullPointerException.
     */
    public static TaskLanguagesDao taskLanguagesDao(SharedDatabase sharedDatabase) {
        return (TaskLanguagesDao) Preconditions.checkNotNull(SharedDatabaseModule.Companion.taskLanguagesDao(sharedDatabase));
    }

    @Override
    // javax.inject.Provider
    public TaskLanguagesDao get() {
        // Provider and companion method are both consulted on each call; results are not held
        // here.
        return taskLanguagesDao(this.databaseProvider.get());
    }
}
