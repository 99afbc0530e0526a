/*
 * Supplies an EarningsGoalRepository, although the method is named provideEarningsGoalStorage,
 * from a WorkerDatabase and a WorkerRoomDataSourceInvalidationTracker. get() pulls both objects
 * from their providers on each call and delegates to WorkerDatabaseModule. The factory keeps
 * nothing but the two providers.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.goals.earnings.domain.gateways.EarningsGoalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerDatabaseModule_ProvideEarningsGoalStorageFactory implements Factory {
    private final Provider databaseProvider;
    private final Provider trackerProvider;

    public WorkerDatabaseModule_ProvideEarningsGoalStorageFactory(Provider databaseProvider, Provider trackerProvider) {
        this.databaseProvider = databaseProvider;
        this.trackerProvider = trackerProvider;
    }

    public static WorkerDatabaseModule_ProvideEarningsGoalStorageFactory create(Provider databaseProvider, Provider trackerProvider) {
        return new WorkerDatabaseModule_ProvideEarningsGoalStorageFactory(databaseProvider, trackerProvider);
    }

    /**
     * A null from the module method is rejected by checkNotNull, so callers of this method or of
     * get() never receive null.
     */
    public static EarningsGoalRepository provideEarningsGoalStorage(WorkerDatabase workerDatabase, WorkerRoomDataSourceInvalidationTracker workerRoomDataSourceInvalidationTracker) {
        return (EarningsGoalRepository) Preconditions.checkNotNull(WorkerDatabaseModule.provideEarningsGoalStorage(workerDatabase, workerRoomDataSourceInvalidationTracker));
    }

    @Override
    public EarningsGoalRepository get() {
        // Arguments are resolved in declaration order, database then tracker. A mistyped binding
        // fails at the cast.
        return provideEarningsGoalStorage((WorkerDatabase) this.databaseProvider.get(), (WorkerRoomDataSourceInvalidationTracker) this.trackerProvider.get());
    }
}
