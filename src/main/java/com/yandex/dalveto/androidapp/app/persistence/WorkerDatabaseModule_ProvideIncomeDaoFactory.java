/*
 * Supplies an IncomeDao by fetching a WorkerDatabase on every get() and handing it to
 * WorkerDatabaseModule.provideIncomeDao. The factory stores only the provider.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.storage.IncomeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerDatabaseModule_ProvideIncomeDaoFactory implements Factory {
    private final Provider databaseProvider;

    public WorkerDatabaseModule_ProvideIncomeDaoFactory(Provider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static WorkerDatabaseModule_ProvideIncomeDaoFactory create(Provider databaseProvider) {
        return new WorkerDatabaseModule_ProvideIncomeDaoFactory(databaseProvider);
    }

    /**
     * Usable without an instance. A null DAO from the module is rejected by checkNotNull.
     */
    public static IncomeDao provideIncomeDao(WorkerDatabase workerDatabase) {
        return (IncomeDao) Preconditions.checkNotNull(WorkerDatabaseModule.provideIncomeDao(workerDatabase));
    }

    @Override
    public IncomeDao get() {
        return provideIncomeDao((WorkerDatabase) this.databaseProvider.get());
    }
}
