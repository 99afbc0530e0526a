/*
 * Supplies a CityRegionProvider on each get call, building it around a CityRegionAPIRequests taken
 * from the stored provider.
 */
package com.yandex.dalveto.androidapp.resources.cityregion;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityRegionProvider_Factory implements Factory<CityRegionProvider> {
    private final Provider<CityRegionAPIRequests> requestsProvider;

    public CityRegionProvider_Factory(Provider<CityRegionAPIRequests> requestsProvider) {
        this.requestsProvider = requestsProvider;
    }

    @Override
    public CityRegionProvider get() {
        // Reads the requests provider on every call, so whether instances share one
        // CityRegionAPIRequests depends on that provider.
        return newCityRegionProvider(requestsProvider.get());
    }

    public static Factory<CityRegionProvider> create(Provider<CityRegionAPIRequests> requestsProvider) {
        return new CityRegionProvider_Factory(requestsProvider);
    }

    /** This method supports dependency injection. */
    public static CityRegionProvider newCityRegionProvider(CityRegionAPIRequests requests) {
        return new CityRegionProvider(requests);
    }
}
