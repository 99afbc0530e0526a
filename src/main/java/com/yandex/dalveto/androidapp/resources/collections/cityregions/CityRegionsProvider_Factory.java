/*
 * Supplies a CityRegionsProvider on each get call, building it around a CityRegionsAPIRequests
 * taken from the stored provider.
 */
package com.yandex.dalveto.androidapp.resources.collections.cityregions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityRegionsProvider_Factory implements Factory<CityRegionsProvider> {
    private final Provider<CityRegionsAPIRequests> requestsProvider;

    public CityRegionsProvider_Factory(Provider<CityRegionsAPIRequests> requestsProvider) {
        this.requestsProvider = requestsProvider;
    }

    @Override
    public CityRegionsProvider get() {
        // Reads the requests provider on every call; whether the results share one
        // CityRegionsAPIRequests depends on that provider.
        return newCityRegionsProvider(requestsProvider.get());
    }

    public static Factory<CityRegionsProvider> create(Provider<CityRegionsAPIRequests> requestsProvider) {
        return new CityRegionsProvider_Factory(requestsProvider);
    }

    /** This method supports dependency injection. */
    public static CityRegionsProvider newCityRegionsProvider(CityRegionsAPIRequests requests) {
        return new CityRegionsProvider(requests);
    }
}
