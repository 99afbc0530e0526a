package com.yandex.dalveto.androidapp.resources.cityregion;

import b.a.b_2;

import javax.a.a_2;

public final class CityRegionProvider_Factory implements b_2<CityRegionProvider> {
    private final a_2<CityRegionAPIRequests> requestsProvider;

    public CityRegionProvider_Factory(a_2<CityRegionAPIRequests> requestsProvider) {
        this.requestsProvider = requestsProvider;
    }

    /**
     * Each call builds a new CityRegionProvider around the requests object the provider returns at
     * that moment.
     */
    @Override
    public CityRegionProvider get() {
        return newCityRegionProvider(requestsProvider.get());
    }

    /**
     * Allocates a new factory per call, unlike the single shared instance in
     * CityRegionFactory_Factory.
     */
    public static b_2<CityRegionProvider> create(a_2<CityRegionAPIRequests> requestsProvider) {
        return new CityRegionProvider_Factory(requestsProvider);
    }

    /** This method supports dependency injection. */
    public static CityRegionProvider newCityRegionProvider(CityRegionAPIRequests requests) {
        return new CityRegionProvider(requests);
    }
}
