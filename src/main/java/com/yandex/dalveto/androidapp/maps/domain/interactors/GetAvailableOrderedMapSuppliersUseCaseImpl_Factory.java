/*
 * Builds GetAvailableOrderedMapSuppliersUseCaseImpl instances for Dagger from a single
 * PlatformServices source held in a Provider. Dagger gets the factory through create and calls get
 * whenever it needs the use case.
 */
package com.yandex.dalveto.androidapp.maps.domain.interactors;

import platform.PlatformServices;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetAvailableOrderedMapSuppliersUseCaseImpl_Factory implements Factory {
    private final Provider platformServicesProvider;

    public GetAvailableOrderedMapSuppliersUseCaseImpl_Factory(Provider platformServicesProvider) {
        this.platformServicesProvider = platformServicesProvider;
    }

    public static GetAvailableOrderedMapSuppliersUseCaseImpl_Factory create(Provider platformServicesProvider) {
        return new GetAvailableOrderedMapSuppliersUseCaseImpl_Factory(platformServicesProvider);
    }

    /**
     * Constructs the use case straight from a ready PlatformServices, with no Provider involved,
     * so callers that already hold the dependency can skip the factory.
     */
    public static GetAvailableOrderedMapSuppliersUseCaseImpl newInstance(PlatformServices platformServices) {
        return new GetAvailableOrderedMapSuppliersUseCaseImpl(platformServices);
    }

    /**
     * Each call asks the provider again and builds a fresh use case, so any sharing of instances
     * is up to the provider or the component.
     */
    @Override
    public GetAvailableOrderedMapSuppliersUseCaseImpl get() {
        // The cast throws ClassCastException if the source yields something other than PlatformServices.
        return newInstance((PlatformServices) this.platformServicesProvider.get());
    }
}
