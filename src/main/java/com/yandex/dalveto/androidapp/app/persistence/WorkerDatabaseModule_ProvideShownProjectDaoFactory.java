/*
 * Supplies a ShownProjectDao by fetching a WorkerDatabase from the provider and delegating to
 * WorkerDatabaseModule.provideShownProjectDao. The factory keeps only the provider, so each get()
 * repeats the lookup.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.storage.v2.projects.ShownProjectDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerDatabaseModule_ProvideShownProjectDaoFactory implements Factory {
    private final Provider databaseProvider;

    public WorkerDatabaseModule_ProvideShownProjectDaoFactory(Provider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static WorkerDatabaseModule_ProvideShownProjectDaoFactory create(Provider databaseProvider) {
        return new WorkerDatabaseModule_ProvideShownProjectDaoFactory(databaseProvider);
    }

    /**
     * Static form for direct use. checkNotNull rejects a null result.
     */
    public static ShownProjectDao provideShownProjectDao(WorkerDatabase workerDatabase) {
        return (ShownProjectDao) Preconditions.checkNotNull(WorkerDatabaseModule.provideShownProjectDao(workerDatabase));
    }

    @Override
    public ShownProjectDao get() {
        return provideShownProjectDao((WorkerDatabase) this.databaseProvider.get());
    }
}
