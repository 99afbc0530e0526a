/*
 * Supplies GeoNotificationsRepositoryImpl instances to Dagger from two providers, one for
 * PoolIdsPreferences and one for WorkerManager. get() takes a value from each provider and passes
 * both to newInstance, so every call to get() builds a new repository, because nothing here caches
 * it.
 */
package com.yandex.dalveto.androidapp.notifications.geo.data;

import com.yandex.dalveto.androidapp.resources.WorkerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeoNotificationsRepositoryImpl_Factory implements Factory {
    private final Provider poolIdsPreferencesProvider;
    private final Provider workerManagerProvider;

    public GeoNotificationsRepositoryImpl_Factory(Provider poolIdsPreferencesProvider, Provider workerManagerProvider) {
        this.poolIdsPreferencesProvider = poolIdsPreferencesProvider;
        this.workerManagerProvider = workerManagerProvider;
    }

    /**
     * Static entry point for building the factory. It only stores the providers and does not call
     * them until get() runs.
     */
    public static GeoNotificationsRepositoryImpl_Factory create(Provider poolIdsPreferencesProvider, Provider workerManagerProvider) {
        return new GeoNotificationsRepositoryImpl_Factory(poolIdsPreferencesProvider, workerManagerProvider);
    }

    public static GeoNotificationsRepositoryImpl newInstance(PoolIdsPreferences poolIdsPreferences, WorkerManager workerManager) {
        return new GeoNotificationsRepositoryImpl(poolIdsPreferences, workerManager);
    }

    @Override // Provider
    public GeoNotificationsRepositoryImpl get() {
        // The casts are needed because the providers are held untyped. A provider that yields
        // another type fails here with ClassCastException.
        return newInstance((PoolIdsPreferences) this.poolIdsPreferencesProvider.get(), (WorkerManager) this.workerManagerProvider.get());
    }
}
