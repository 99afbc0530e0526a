/*
 * Puts a GeoNotificationRequester into the graph through the module's
 * provideNotificationsRequester, which receives a GeoNotificationsInteractor. The method name says
 * "Notifications" while the returned type is GeoNotificationRequester, so code that searches by
 * type should use the type name. As with the other factories here, create stores the inputs and
 * get resolves the interactor and calls the module.
 */
package com.yandex.dalveto.androidapp.notifications.geo.di;

import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.requesters.GeoNotificationRequester;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapGeoNotificationsModule_ProvideNotificationsRequesterFactory implements Factory<GeoNotificationRequester> {
    private final MapGeoNotificationsModule module;

    /**
     * This provider is called once per get and never at construction.
     */
    private final Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider;

    public MapGeoNotificationsModule_ProvideNotificationsRequesterFactory(MapGeoNotificationsModule module, Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider) {
        this.module = module;
        this.geoNotificationsInteractorProvider = geoNotificationsInteractorProvider;
    }

    public static MapGeoNotificationsModule_ProvideNotificationsRequesterFactory create(MapGeoNotificationsModule module, Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider) {
        return new MapGeoNotificationsModule_ProvideNotificationsRequesterFactory(module, geoNotificationsInteractorProvider);
    }

    public static GeoNotificationRequester provideNotificationsRequester(MapGeoNotificationsModule instance, GeoNotificationsInteractor geoNotificationsInteractor) {
        // A null requester from the module throws NullPointerException at this point.
        return Preconditions.checkNotNullFromProvides(instance.provideNotificationsRequester(geoNotificationsInteractor));
    }

    @Override
    public GeoNotificationRequester get() {
        // Nothing is cached here, so each get yields whatever the interactor provider and the
        // module return at that moment.
        return provideNotificationsRequester(module, geoNotificationsInteractorProvider.get());
    }
}
