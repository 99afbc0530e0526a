/*
 * Supplies a RequesterNameDao by resolving a WorkerDatabase through the provider and delegating to
 * WorkerDatabaseModule.provideRequesterNameDao. Each get() repeats both steps, because nothing is
 * stored.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.tasks.available.data.daos.RequesterNameDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerDatabaseModule_ProvideRequesterNameDaoFactory implements Factory {
    private final Provider databaseProvider;

    public WorkerDatabaseModule_ProvideRequesterNameDaoFactory(Provider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static WorkerDatabaseModule_ProvideRequesterNameDaoFactory create(Provider databaseProvider) {
        return new WorkerDatabaseModule_ProvideRequesterNameDaoFactory(databaseProvider);
    }

    /**
     * A null from the module method fails here through checkNotNull rather than reaching the
     * caller.
     */
    public static RequesterNameDao provideRequesterNameDao(WorkerDatabase workerDatabase) {
        return (RequesterNameDao) Preconditions.checkNotNull(WorkerDatabaseModule.provideRequesterNameDao(workerDatabase));
    }

    @Override
    public RequesterNameDao get() {
        return provideRequesterNameDao((WorkerDatabase) this.databaseProvider.get());
    }
}
