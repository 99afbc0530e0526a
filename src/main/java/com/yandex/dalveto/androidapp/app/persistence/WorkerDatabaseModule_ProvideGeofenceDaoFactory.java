/*
 * Supplies a GeofenceDao by fetching a WorkerDatabase from the provider on each get() and passing
 * it to WorkerDatabaseModule.provideGeofenceDao. Only the provider is held, and no DAO is kept.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.notifications.geo.data.GeofenceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerDatabaseModule_ProvideGeofenceDaoFactory implements Factory {
    private final Provider databaseProvider;

    public WorkerDatabaseModule_ProvideGeofenceDaoFactory(Provider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static WorkerDatabaseModule_ProvideGeofenceDaoFactory create(Provider databaseProvider) {
        return new WorkerDatabaseModule_ProvideGeofenceDaoFactory(databaseProvider);
    }

    /**
     * checkNotNull makes a null result from the module method throw here rather than be returned.
     */
    public static GeofenceDao provideGeofenceDao(WorkerDatabase workerDatabase) {
        return (GeofenceDao) Preconditions.checkNotNull(WorkerDatabaseModule.provideGeofenceDao(workerDatabase));
    }

    @Override
    public GeofenceDao get() {
        return provideGeofenceDao((WorkerDatabase) this.databaseProvider.get());
    }
}
