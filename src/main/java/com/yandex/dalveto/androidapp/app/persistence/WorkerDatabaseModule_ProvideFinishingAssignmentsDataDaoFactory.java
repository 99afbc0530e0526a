/*
 * Supplies a FinishingAssignmentsDataDao by resolving a WorkerDatabase from the injected provider
 * and passing it to WorkerDatabaseModule.provideFinishingAssignmentsDataDao. Nothing is stored
 * apart from the provider, so every get() repeats the lookup.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.resources.v2.data.FinishingAssignmentsDataDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerDatabaseModule_ProvideFinishingAssignmentsDataDaoFactory implements Factory {
    private final Provider databaseProvider;

    public WorkerDatabaseModule_ProvideFinishingAssignmentsDataDaoFactory(Provider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static WorkerDatabaseModule_ProvideFinishingAssignmentsDataDaoFactory create(Provider databaseProvider) {
        return new WorkerDatabaseModule_ProvideFinishingAssignmentsDataDaoFactory(databaseProvider);
    }

    /**
     * Static so it can be used without building the factory. checkNotNull throws instead of
     * returning a null DAO.
     */
    public static FinishingAssignmentsDataDao provideFinishingAssignmentsDataDao(WorkerDatabase workerDatabase) {
        return (FinishingAssignmentsDataDao) Preconditions.checkNotNull(WorkerDatabaseModule.provideFinishingAssignmentsDataDao(workerDatabase));
    }

    @Override
    public FinishingAssignmentsDataDao get() {
        return provideFinishingAssignmentsDataDao((WorkerDatabase) this.databaseProvider.get());
    }
}
