/*
 * Supplies a TransactionManager built by WorkerDatabaseModule.provideTransactionManager from a
 * WorkerDatabase. The database comes from a provider, here named workerDatabaseProvider, and is
 * fetched again on every get().
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.core.persistence.TransactionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerDatabaseModule_ProvideTransactionManagerFactory implements Factory {
    private final Provider workerDatabaseProvider;

    public WorkerDatabaseModule_ProvideTransactionManagerFactory(Provider workerDatabaseProvider) {
        this.workerDatabaseProvider = workerDatabaseProvider;
    }

    public static WorkerDatabaseModule_ProvideTransactionManagerFactory create(Provider workerDatabaseProvider) {
        return new WorkerDatabaseModule_ProvideTransactionManagerFactory(workerDatabaseProvider);
    }

    /**
     * Static entry for callers that already hold a database. checkNotNull turns a null manager
     * into an exception instead of returning it.
     */
    public static TransactionManager provideTransactionManager(WorkerDatabase workerDatabase) {
        return (TransactionManager) Preconditions.checkNotNull(WorkerDatabaseModule.provideTransactionManager(workerDatabase));
    }

    @Override
    public TransactionManager get() {
        return provideTransactionManager((WorkerDatabase) this.workerDatabaseProvider.get());
    }
}
