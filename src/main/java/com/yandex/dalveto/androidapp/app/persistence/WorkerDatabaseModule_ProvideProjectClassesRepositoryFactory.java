/*
 * Supplies a ProjectClassesRepository built from a WorkerDatabase and a
 * WorkerRoomDataSourceInvalidationTracker. get() resolves the database first and the tracker
 * second, then passes both to WorkerDatabaseModule.provideProjectClassesRepository. No result is
 * stored between calls.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.ProjectClassesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerDatabaseModule_ProvideProjectClassesRepositoryFactory implements Factory {
    private final Provider databaseProvider;
    private final Provider trackerProvider;

    public WorkerDatabaseModule_ProvideProjectClassesRepositoryFactory(Provider databaseProvider, Provider trackerProvider) {
        this.databaseProvider = databaseProvider;
        this.trackerProvider = trackerProvider;
    }

    public static WorkerDatabaseModule_ProvideProjectClassesRepositoryFactory create(Provider databaseProvider, Provider trackerProvider) {
        return new WorkerDatabaseModule_ProvideProjectClassesRepositoryFactory(databaseProvider, trackerProvider);
    }

    /**
     * Shared by get() and by direct callers. checkNotNull fails fast on a null repository instead
     * of returning it.
     */
    public static ProjectClassesRepository provideProjectClassesRepository(WorkerDatabase workerDatabase, WorkerRoomDataSourceInvalidationTracker workerRoomDataSourceInvalidationTracker) {
        return (ProjectClassesRepository) Preconditions.checkNotNull(WorkerDatabaseModule.provideProjectClassesRepository(workerDatabase, workerRoomDataSourceInvalidationTracker));
    }

    @Override
    public ProjectClassesRepository get() {
        // The raw provider values are cast to their expected types here, and a mismatched binding
        // throws ClassCastException at this line.
        return provideProjectClassesRepository((WorkerDatabase) this.databaseProvider.get(), (WorkerRoomDataSourceInvalidationTracker) this.trackerProvider.get());
    }
}
