/*
 * Supplies a FiscalIdentificationStatusRepository from a WorkerDatabase and a
 * WorkerRoomDataSourceInvalidationTracker. get() asks each provider in turn and forwards both
 * results to WorkerDatabaseModule.provideFiscalIdentificationStatusRepository. No repository is
 * kept between calls.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.fiscal.domain.gateways.FiscalIdentificationStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerDatabaseModule_ProvideFiscalIdentificationStatusRepositoryFactory implements Factory {
    private final Provider databaseProvider;
    /**
     * Source of the tracker passed as the second argument. It is queried on every get(), just like
     * the database provider.
     */
    private final Provider invalidationTrackerProvider;

    public WorkerDatabaseModule_ProvideFiscalIdentificationStatusRepositoryFactory(Provider databaseProvider, Provider invalidationTrackerProvider) {
        this.databaseProvider = databaseProvider;
        this.invalidationTrackerProvider = invalidationTrackerProvider;
    }

    public static WorkerDatabaseModule_ProvideFiscalIdentificationStatusRepositoryFactory create(Provider databaseProvider, Provider invalidationTrackerProvider) {
        return new WorkerDatabaseModule_ProvideFiscalIdentificationStatusRepositoryFactory(databaseProvider, invalidationTrackerProvider);
    }

    /**
     * Static entry that takes both dependencies directly. checkNotNull stops a null repository
     * from escaping to the caller.
     */
    public static FiscalIdentificationStatusRepository provideFiscalIdentificationStatusRepository(WorkerDatabase workerDatabase, WorkerRoomDataSourceInvalidationTracker workerRoomDataSourceInvalidationTracker) {
        return (FiscalIdentificationStatusRepository) Preconditions.checkNotNull(WorkerDatabaseModule.provideFiscalIdentificationStatusRepository(workerDatabase, workerRoomDataSourceInvalidationTracker));
    }

    @Override
    public FiscalIdentificationStatusRepository get() {
        // Both raw provider results are cast before the call, so a wrongly bound provider fails
        // here with ClassCastException.
        return provideFiscalIdentificationStatusRepository((WorkerDatabase) this.databaseProvider.get(), (WorkerRoomDataSourceInvalidationTracker) this.invalidationTrackerProvider.get());
    }
}
