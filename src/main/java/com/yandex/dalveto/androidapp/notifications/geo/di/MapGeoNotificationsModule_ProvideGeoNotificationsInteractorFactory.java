package com.yandex.dalveto.androidapp.notifications.geo.di;

import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides a GeoNotificationsInteractor while itself depending on another
 * GeoNotificationsInteractor, called origin.
 */
public final class MapGeoNotificationsModule_ProvideGeoNotificationsInteractorFactory implements Factory<GeoNotificationsInteractor> {
    private final MapGeoNotificationsModule module;

    /**
     * Has the same type as the product but is a separate provider. The module method decides what
     * is built from origin.
     */
    private final Provider<GeoNotificationsInteractor> originProvider;

    public MapGeoNotificationsModule_ProvideGeoNotificationsInteractorFactory(MapGeoNotificationsModule module, Provider<GeoNotificationsInteractor> originProvider) {
        this.module = module;
        this.originProvider = originProvider;
    }

    public static MapGeoNotificationsModule_ProvideGeoNotificationsInteractorFactory create(MapGeoNotificationsModule module, Provider<GeoNotificationsInteractor> originProvider) {
        return new MapGeoNotificationsModule_ProvideGeoNotificationsInteractorFactory(module, originProvider);
    }

    /**
     * If the module returns null, this throws NullPointerException.
     */
    public static GeoNotificationsInteractor provideGeoNotificationsInteractor(MapGeoNotificationsModule instance, GeoNotificationsInteractor origin) {
        return Preconditions.checkNotNullFromProvides(instance.provideGeoNotificationsInteractor(origin));
    }

    @Override
    public GeoNotificationsInteractor get() {
        return provideGeoNotificationsInteractor(module, originProvider.get());
    }
}
