/*
 * Supplies the WorkerRoomDataSourceInvalidationTracker that the repository factories in this
 * package take as their second argument. It is built by
 * WorkerDatabaseModule.provideInvalidationTracker from a WorkerDatabase, which is fetched on each
 * get().
 */
package com.yandex.dalveto.androidapp.app.persistence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerDatabaseModule_ProvideInvalidationTrackerFactory implements Factory {
    private final Provider databaseProvider;

    public WorkerDatabaseModule_ProvideInvalidationTrackerFactory(Provider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static WorkerDatabaseModule_ProvideInvalidationTrackerFactory create(Provider databaseProvider) {
        return new WorkerDatabaseModule_ProvideInvalidationTrackerFactory(databaseProvider);
    }

    /**
     * checkNotNull throws if the module returns null, so the repositories that depend on this
     * tracker never receive null from this path.
     */
    public static WorkerRoomDataSourceInvalidationTracker provideInvalidationTracker(WorkerDatabase workerDatabase) {
        return (WorkerRoomDataSourceInvalidationTracker) Preconditions.checkNotNull(WorkerDatabaseModule.provideInvalidationTracker(workerDatabase));
    }

    @Override
    public WorkerRoomDataSourceInvalidationTracker get() {
        return provideInvalidationTracker((WorkerDatabase) this.databaseProvider.get());
    }
}
