/*
 * Puts a GeoLocationEnabledRequester into the dependency graph by passing a
 * GeoNotificationsInteractor to the module's provideGeoLocationEnabledRequester. The component
 * builds one instance through create and then calls get each time the requester is needed. The
 * static method lets code that already holds both inputs skip the providers.
 */
package com.yandex.dalveto.androidapp.notifications.geo.di;

import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.requesters.GeoLocationEnabledRequester;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapGeoNotificationsModule_ProvideGeoLocationEnabledRequesterFactory implements Factory<GeoLocationEnabledRequester> {
    private final MapGeoNotificationsModule module;

    /**
     * The interactor is fetched only inside get, never in the constructor, so building this
     * factory does not build the interactor.
     */
    private final Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider;

    public MapGeoNotificationsModule_ProvideGeoLocationEnabledRequesterFactory(MapGeoNotificationsModule module, Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider) {
        this.module = module;
        this.geoNotificationsInteractorProvider = geoNotificationsInteractorProvider;
    }

    public static MapGeoNotificationsModule_ProvideGeoLocationEnabledRequesterFactory create(MapGeoNotificationsModule module, Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider) {
        return new MapGeoNotificationsModule_ProvideGeoLocationEnabledRequesterFactory(module, geoNotificationsInteractorProvider);
    }

    public static GeoLocationEnabledRequester provideGeoLocationEnabledRequester(MapGeoNotificationsModule instance, GeoNotificationsInteractor geoNotificationsInteractor) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so a null requester never reaches dependents.
        return Preconditions.checkNotNullFromProvides(instance.provideGeoLocationEnabledRequester(geoNotificationsInteractor));
    }

    @Override
    public GeoLocationEnabledRequester get() {
        // This factory caches nothing: every call fetches the interactor again and asks the module
        // for a new result.
        return provideGeoLocationEnabledRequester(module, geoNotificationsInteractorProvider.get());
    }
}
