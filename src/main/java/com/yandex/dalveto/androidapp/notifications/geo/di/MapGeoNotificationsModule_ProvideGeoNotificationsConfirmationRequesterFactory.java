/*
 * Puts a GeoNotificationsConfirmationRequester into the graph by passing a
 * GeoNotificationsInteractor to the module's provideGeoNotificationsConfirmationRequester. It is
 * wired like the other single-input factories in this package: create stores the module and the
 * interactor provider, and get resolves the interactor and then calls the module.
 */
package com.yandex.dalveto.androidapp.notifications.geo.di;

import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor;
import com.yandex.dalveto.androidapp.notifications.geo.presentation.map.GeoNotificationsConfirmationRequester;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapGeoNotificationsModule_ProvideGeoNotificationsConfirmationRequesterFactory implements Factory<GeoNotificationsConfirmationRequester> {
    private final MapGeoNotificationsModule module;

    /**
     * This provider is not called at construction. It is called once per get, so the interactor is
     * resolved only when a requester is requested.
     */
    private final Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider;

    public MapGeoNotificationsModule_ProvideGeoNotificationsConfirmationRequesterFactory(MapGeoNotificationsModule module, Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider) {
        this.module = module;
        this.geoNotificationsInteractorProvider = geoNotificationsInteractorProvider;
    }

    public static MapGeoNotificationsModule_ProvideGeoNotificationsConfirmationRequesterFactory create(MapGeoNotificationsModule module, Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider) {
        return new MapGeoNotificationsModule_ProvideGeoNotificationsConfirmationRequesterFactory(module, geoNotificationsInteractorProvider);
    }

    public static GeoNotificationsConfirmationRequester provideGeoNotificationsConfirmationRequester(MapGeoNotificationsModule instance, GeoNotificationsInteractor geoNotificationsInteractor) {
        // A null from the module method fails here with NullPointerException and does not reach
        // dependents.
        return Preconditions.checkNotNullFromProvides(instance.provideGeoNotificationsConfirmationRequester(geoNotificationsInteractor));
    }

    @Override
    public GeoNotificationsConfirmationRequester get() {
        // The interactor provider is called before the module method, so if the interactor cannot
        // be built, the module is never called.
        return provideGeoNotificationsConfirmationRequester(module, geoNotificationsInteractorProvider.get());
    }
}
