/*
 * Puts the RxPermissions object into the graph by calling the module's no-argument
 * provideRxPermission. The permission requester factory in this package takes a Provider of this
 * same type.
 */
package com.yandex.dalveto.androidapp.notifications.geo.di;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapGeoNotificationsModule_ProvideRxPermissionFactory implements Factory<RxPermissions> {
    private final MapGeoNotificationsModule module;

    public MapGeoNotificationsModule_ProvideRxPermissionFactory(MapGeoNotificationsModule module) {
        this.module = module;
    }

    public static MapGeoNotificationsModule_ProvideRxPermissionFactory create(MapGeoNotificationsModule module) {
        return new MapGeoNotificationsModule_ProvideRxPermissionFactory(module);
    }

    public static RxPermissions provideRxPermission(MapGeoNotificationsModule instance) {
        // If the module returns null, NullPointerException is thrown instead of passing null to
        // dependents.
        return Preconditions.checkNotNullFromProvides(instance.provideRxPermission());
    }

    @Override
    public RxPermissions get() {
        // The module is called again on every get.
        return provideRxPermission(module);
    }
}
