/*
 * Supplies the androidx SupportSQLiteOpenHelper for the worker database by passing a
 * WorkerDatabase from the provider to WorkerDatabaseModule.provideOpenHelper. Each get() fetches
 * the database again.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerDatabaseModule_ProvideOpenHelperFactory implements Factory {
    private final Provider databaseProvider;

    public WorkerDatabaseModule_ProvideOpenHelperFactory(Provider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static WorkerDatabaseModule_ProvideOpenHelperFactory create(Provider databaseProvider) {
        return new WorkerDatabaseModule_ProvideOpenHelperFactory(databaseProvider);
    }

    /**
     * A null helper from the module method is turned into an exception by checkNotNull.
     */
    public static SupportSQLiteOpenHelper provideOpenHelper(WorkerDatabase workerDatabase) {
        return (SupportSQLiteOpenHelper) Preconditions.checkNotNull(WorkerDatabaseModule.provideOpenHelper(workerDatabase));
    }

    @Override
    public SupportSQLiteOpenHelper get() {
        return provideOpenHelper((WorkerDatabase) this.databaseProvider.get());
    }
}
