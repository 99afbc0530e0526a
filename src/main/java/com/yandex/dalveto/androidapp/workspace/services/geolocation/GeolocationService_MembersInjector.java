/*
 * Dagger members injector that supplies GeolocationService with its composite geolocation manager.
 * create wraps the provider, and injectMembers fetches a manager from it on each call and writes
 * it into the instance through the static setter, which touches the field directly.
 */
package com.yandex.dalveto.androidapp.workspace.services.geolocation;

import dagger.MembersInjector;

import com.yandex.dalveto.androidapp.geolocation.CompositeGeolocationManager;

import javax.inject.Provider;

public final class GeolocationService_MembersInjector implements MembersInjector<GeolocationService> {
    private final Provider<CompositeGeolocationManager> geolocationManagerProvider;

    public GeolocationService_MembersInjector(Provider<CompositeGeolocationManager> geolocationManagerProvider) {
        this.geolocationManagerProvider = geolocationManagerProvider;
    }

    @Override
    public void injectMembers(GeolocationService instance) {
        injectGeolocationManager(instance, geolocationManagerProvider.get());
    }

    public static MembersInjector<GeolocationService> create(Provider<CompositeGeolocationManager> geolocationManagerProvider) {
        return new GeolocationService_MembersInjector(geolocationManagerProvider);
    }

    /**
     * Callers with a manager in hand can use this setter without any provider.
     */
    public static void injectGeolocationManager(GeolocationService instance, CompositeGeolocationManager geolocationManager) {
        instance.geolocationManager = geolocationManager;
    }
}
