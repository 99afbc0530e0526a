/*
 * Fills two dependency fields of a GeofenceMapFragment: injectMembers pulls one value from each
 * stored provider and hands it to the matching static setter, the repository first and the
 * location manager second. The static setters can also be called on their own by code that already
 * holds the values.
 */
package com.yandex.dalveto.androidapp.notifications.geo.presentation;

import com.yandex.dalveto.androidapp.geolocation.GeolocationManager;
import com.yandex.dalveto.androidapp.notifications.geo.domain.gateways.GeofenceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the fragment's repository and location manager after the fragment object already exists.
 * Both fields are written directly, so they must stay visible to this package.
 */
public final class GeofenceMapFragment_MembersInjector implements MembersInjector<GeofenceMapFragment> {
    /**
     * Both providers are fixed at construction and queried on every injectMembers call, so each
     * injection receives whatever the providers return at that moment.
     */
    private final Provider<GeofenceRepository> geofenceRepositoryProvider;
    private final Provider<GeolocationManager> locationManagerProvider;

    public GeofenceMapFragment_MembersInjector(Provider<GeofenceRepository> geofenceRepositoryProvider, Provider<GeolocationManager> locationManagerProvider) {
        this.geofenceRepositoryProvider = geofenceRepositoryProvider;
        this.locationManagerProvider = locationManagerProvider;
    }

    public static MembersInjector<GeofenceMapFragment> create(Provider<GeofenceRepository> geofenceRepositoryProvider, Provider<GeolocationManager> locationManagerProvider) {
        return new GeofenceMapFragment_MembersInjector(geofenceRepositoryProvider, locationManagerProvider);
    }

    /**
     * Stores the value as given, with no null check, and a null instance throws
     * NullPointerException.
     */
    public static void injectGeofenceRepository(GeofenceMapFragment instance, GeofenceRepository geofenceRepository) {
        instance.geofenceRepository = geofenceRepository;
    }

    public static void injectLocationManager(GeofenceMapFragment instance, GeolocationManager locationManager) {
        instance.locationManager = locationManager;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(GeofenceMapFragment instance) {
        injectGeofenceRepository(instance, this.geofenceRepositoryProvider.get());
        injectLocationManager(instance, this.locationManagerProvider.get());
    }
}
