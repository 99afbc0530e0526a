/*
 * Binds the GeoNotificationsInteractor interface type. Each get resolves a
 * GeoNotificationsInteractorImpl and passes it to the module's provideGeoNotificationsInteractor,
 * and whatever that method returns is what dependents of the interface receive. Dependents ask
 * only for the interface and so never depend on the Impl type.
 */
package com.yandex.dalveto.androidapp.notifications.geo.di;

import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor;
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides a GeoNotificationsInteractor from the worker's GeoNotificationsInteractorImpl, called
 * origin.
 */
public final class MapGeoNotificationsModule_ProvideGeoNotificationsInteractorFactory implements Factory<GeoNotificationsInteractor> {
    /**
     * The module object, held for the life of this factory and called on every get.
     */
    private final MapGeoNotificationsModule module;

    /**
     * The worker's implementation; the module method decides what is built from origin.
     */
    private final Provider<GeoNotificationsInteractorImpl> originProvider;

    public MapGeoNotificationsModule_ProvideGeoNotificationsInteractorFactory(MapGeoNotificationsModule module, Provider<GeoNotificationsInteractorImpl> originProvider) {
        this.module = module;
        this.originProvider = originProvider;
    }

    public static MapGeoNotificationsModule_ProvideGeoNotificationsInteractorFactory create(MapGeoNotificationsModule module, Provider<GeoNotificationsInteractorImpl> originProvider) {
        return new MapGeoNotificationsModule_ProvideGeoNotificationsInteractorFactory(module, originProvider);
    }

    public static GeoNotificationsInteractor provideGeoNotificationsInteractor(MapGeoNotificationsModule instance, GeoNotificationsInteractorImpl origin) {
        // The module may return origin itself or another object built from it; either way, a null
        // result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideGeoNotificationsInteractor(origin));
    }

    @Override
    public GeoNotificationsInteractor get() {
        // Each call resolves origin through its provider before calling the module, so the factory
        // itself never reuses a previous result.
        return provideGeoNotificationsInteractor(module, originProvider.get());
    }
}
