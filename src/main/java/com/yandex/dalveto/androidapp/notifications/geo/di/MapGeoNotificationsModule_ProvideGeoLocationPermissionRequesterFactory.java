/*
 * Puts a MapGeoLocationPermissionRequester into the graph by calling the module's no-argument
 * provideGeoLocationPermissionRequester. It holds only the module, so the result depends on no
 * other binding.
 */
package com.yandex.dalveto.androidapp.notifications.geo.di;

import com.yandex.dalveto.androidapp.notifications.geo.presentation.map.MapGeoLocationPermissionRequester;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapGeoNotificationsModule_ProvideGeoLocationPermissionRequesterFactory implements Factory<MapGeoLocationPermissionRequester> {
    private final MapGeoNotificationsModule module;

    public MapGeoNotificationsModule_ProvideGeoLocationPermissionRequesterFactory(MapGeoNotificationsModule module) {
        this.module = module;
    }

    public static MapGeoNotificationsModule_ProvideGeoLocationPermissionRequesterFactory create(MapGeoNotificationsModule module) {
        return new MapGeoNotificationsModule_ProvideGeoLocationPermissionRequesterFactory(module);
    }

    public static MapGeoLocationPermissionRequester provideGeoLocationPermissionRequester(MapGeoNotificationsModule instance) {
        // A null return from the module is rejected with NullPointerException instead of being
        // handed on.
        return Preconditions.checkNotNullFromProvides(instance.provideGeoLocationPermissionRequester());
    }

    @Override
    public MapGeoLocationPermissionRequester get() {
        // The module is called again on every get, because this factory keeps no instance of its
        // own.
        return provideGeoLocationPermissionRequester(module);
    }
}
