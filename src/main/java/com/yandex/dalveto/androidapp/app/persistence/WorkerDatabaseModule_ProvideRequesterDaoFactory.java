/*
 * Supplies a RequesterDao by fetching a WorkerDatabase on each get() and passing it to
 * WorkerDatabaseModule.provideRequesterDao. The factory holds only the database provider.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.tasks.available.data.daos.RequesterDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerDatabaseModule_ProvideRequesterDaoFactory implements Factory {
    private final Provider databaseProvider;

    public WorkerDatabaseModule_ProvideRequesterDaoFactory(Provider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static WorkerDatabaseModule_ProvideRequesterDaoFactory create(Provider databaseProvider) {
        return new WorkerDatabaseModule_ProvideRequesterDaoFactory(databaseProvider);
    }

    /**
     * Callable without a factory instance. checkNotNull rejects a null DAO.
     */
    public static RequesterDao provideRequesterDao(WorkerDatabase workerDatabase) {
        return (RequesterDao) Preconditions.checkNotNull(WorkerDatabaseModule.provideRequesterDao(workerDatabase));
    }

    @Override
    public RequesterDao get() {
        return provideRequesterDao((WorkerDatabase) this.databaseProvider.get());
    }
}
