/*
 * Supplies GeofenceRepositoryImpl instances to Dagger from three providers: a GeofencingService,
 * the GeofenceDao and a WorkerRoomDataSourceInvalidationTracker. get() takes one value from each
 * provider in turn and passes them to newInstance, so each call builds a new repository with
 * whatever instances the providers hand back at that moment.
 */
package com.yandex.dalveto.androidapp.notifications.geo.data;

import com.yandex.dalveto.androidapp.app.persistence.WorkerRoomDataSourceInvalidationTracker;

import dagger.internal.Factory;

import geofencing.GeofencingService;

import javax.inject.Provider;

public final class GeofenceRepositoryImpl_Factory implements Factory {
    private final Provider geofenceDaoProvider;
    private final Provider geofencingServiceProvider;
    private final Provider invalidationTrackerProvider;

    /**
     * The parameter order is service, data access object, then tracker, and create follows the
     * same order. Callers must pass the providers in this order, because the parameters are
     * untyped and a swap would only show up later as a ClassCastException in get().
     */
    public GeofenceRepositoryImpl_Factory(Provider geofencingServiceProvider, Provider geofenceDaoProvider, Provider invalidationTrackerProvider) {
        this.geofencingServiceProvider = geofencingServiceProvider;
        this.geofenceDaoProvider = geofenceDaoProvider;
        this.invalidationTrackerProvider = invalidationTrackerProvider;
    }

    public static GeofenceRepositoryImpl_Factory create(Provider geofencingServiceProvider, Provider geofenceDaoProvider, Provider invalidationTrackerProvider) {
        return new GeofenceRepositoryImpl_Factory(geofencingServiceProvider, geofenceDaoProvider, invalidationTrackerProvider);
    }

    public static GeofenceRepositoryImpl newInstance(GeofencingService geofencingService, GeofenceDao geofenceDao, WorkerRoomDataSourceInvalidationTracker workerRoomDataSourceInvalidationTracker) {
        return new GeofenceRepositoryImpl(geofencingService, geofenceDao, workerRoomDataSourceInvalidationTracker);
    }

    @Override // Provider
    public GeofenceRepositoryImpl get() {
        // Each cast matches the parameter type of newInstance. A provider that returns another
        // type fails here at runtime.
        return newInstance((GeofencingService) this.geofencingServiceProvider.get(), (GeofenceDao) this.geofenceDaoProvider.get(), (WorkerRoomDataSourceInvalidationTracker) this.invalidationTrackerProvider.get());
    }
}
