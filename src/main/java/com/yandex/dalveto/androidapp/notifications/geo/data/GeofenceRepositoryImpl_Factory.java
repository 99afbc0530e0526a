package com.yandex.dalveto.androidapp.notifications.geo.data;

import com.yandex.dalveto.androidapp.app.persistence.WorkerRoomDataSourceInvalidationTracker;

import sf.e_2;

import ub.i_2;

import zg.a_2;

public final class GeofenceRepositoryImpl_Factory implements e_2 {
    private final a_2 geofenceDaoProvider;
    private final a_2 geofencingServiceProvider;
    private final a_2 invalidationTrackerProvider;

    /**
     * Parameter order is geofencing service, DAO, then invalidation tracker. Callers depend on
     * this order, not on the order the fields are declared in.
     */
    public GeofenceRepositoryImpl_Factory(a_2 geofencingServiceProvider, a_2 geofenceDaoProvider, a_2 invalidationTrackerProvider) {
        this.geofencingServiceProvider = geofencingServiceProvider;
        this.geofenceDaoProvider = geofenceDaoProvider;
        this.invalidationTrackerProvider = invalidationTrackerProvider;
    }

    public static GeofenceRepositoryImpl_Factory create(a_2 geofencingServiceProvider, a_2 geofenceDaoProvider, a_2 invalidationTrackerProvider) {
        return new GeofenceRepositoryImpl_Factory(geofencingServiceProvider, geofenceDaoProvider, invalidationTrackerProvider);
    }

    public static GeofenceRepositoryImpl newInstance(i_2 geofencingService, GeofenceDao geofenceDao, WorkerRoomDataSourceInvalidationTracker workerRoomDataSourceInvalidationTracker) {
        return new GeofenceRepositoryImpl(geofencingService, geofenceDao, workerRoomDataSourceInvalidationTracker);
    }

    @Override // zg.a_2
    public GeofenceRepositoryImpl get() {
        // Builds a new repository on each call. The casts throw ClassCastException if the
        // providers were passed to create in a different order.
        return newInstance((i_2) this.geofencingServiceProvider.get(), (GeofenceDao) this.geofenceDaoProvider.get(), (WorkerRoomDataSourceInvalidationTracker) this.invalidationTrackerProvider.get());
    }
}
