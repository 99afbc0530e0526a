package com.yandex.dalveto.androidapp.notifications.geo.data;

import com.yandex.dalveto.androidapp.resources.WorkerManager;

import sf.e_2;

import zg.a_2;

/**
 * Caches nothing: every get() builds a new GeoNotificationsRepositoryImpl from what the two
 * providers return at that moment.
 */
public final class GeoNotificationsRepositoryImpl_Factory implements e_2 {
    private final a_2 poolIdsPreferencesProvider;
    private final a_2 workerManagerProvider;

    public GeoNotificationsRepositoryImpl_Factory(a_2 poolIdsPreferencesProvider, a_2 workerManagerProvider) {
        this.poolIdsPreferencesProvider = poolIdsPreferencesProvider;
        this.workerManagerProvider = workerManagerProvider;
    }

    public static GeoNotificationsRepositoryImpl_Factory create(a_2 poolIdsPreferencesProvider, a_2 workerManagerProvider) {
        return new GeoNotificationsRepositoryImpl_Factory(poolIdsPreferencesProvider, workerManagerProvider);
    }

    public static GeoNotificationsRepositoryImpl newInstance(PoolIdsPreferences poolIdsPreferences, WorkerManager workerManager) {
        return new GeoNotificationsRepositoryImpl(poolIdsPreferences, workerManager);
    }

    @Override // zg.a_2
    public GeoNotificationsRepositoryImpl get() {
        // The casts rely on the providers being passed in constructor order. Swapped arguments
        // still compile but fail here with ClassCastException.
        return newInstance((PoolIdsPreferences) this.poolIdsPreferencesProvider.get(), (WorkerManager) this.workerManagerProvider.get());
    }
}
