/*
 * Puts a GeoNotificationsPermissionRequester into the graph from two inputs: a
 * GeoNotificationsInteractor and an RxPermissions instance. The module's
 * provideGeoNotificationsPermissionRequester receives both, and get resolves them from their
 * providers on every call. create and the constructor only store the providers, so neither input
 * is built until get runs.
 */
package com.yandex.dalveto.androidapp.notifications.geo.di;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.requesters.GeoNotificationsPermissionRequester;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapGeoNotificationsModule_ProvideGeoNotificationsPermissionRequesterFactory implements Factory<GeoNotificationsPermissionRequester> {
    private final MapGeoNotificationsModule module;

    private final Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider;

    /**
     * RxPermissions is the library's RxJava wrapper around Android runtime permission requests,
     * and here it is taken from its own binding.
     */
    private final Provider<RxPermissions> rxPermissionsProvider;

    public MapGeoNotificationsModule_ProvideGeoNotificationsPermissionRequesterFactory(MapGeoNotificationsModule module, Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider, Provider<RxPermissions> rxPermissionsProvider) {
        this.module = module;
        this.geoNotificationsInteractorProvider = geoNotificationsInteractorProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
    }

    public static MapGeoNotificationsModule_ProvideGeoNotificationsPermissionRequesterFactory create(MapGeoNotificationsModule module, Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider, Provider<RxPermissions> rxPermissionsProvider) {
        return new MapGeoNotificationsModule_ProvideGeoNotificationsPermissionRequesterFactory(module, geoNotificationsInteractorProvider, rxPermissionsProvider);
    }

    public static GeoNotificationsPermissionRequester provideGeoNotificationsPermissionRequester(MapGeoNotificationsModule instance, GeoNotificationsInteractor geoNotificationsInteractor, RxPermissions rxPermissions) {
        // A null from the module method throws NullPointerException instead of entering the graph.
        return Preconditions.checkNotNullFromProvides(instance.provideGeoNotificationsPermissionRequester(geoNotificationsInteractor, rxPermissions));
    }

    @Override
    public GeoNotificationsPermissionRequester get() {
        // Java evaluates arguments left to right, so the interactor is resolved before
        // RxPermissions. A failure in either one stops the module method from being called.
        return provideGeoNotificationsPermissionRequester(module, geoNotificationsInteractorProvider.get(), rxPermissionsProvider.get());
    }
}
