package com.yandex.dalveto.androidapp.resources.collections.cityregions;

import b.a.b_2;

import javax.a.a_2;

public final class CityRegionsProvider_Factory implements b_2<CityRegionsProvider> {
    private final a_2<CityRegionsAPIRequests> requestsProvider;

    public CityRegionsProvider_Factory(a_2<CityRegionsAPIRequests> requestsProvider) {
        this.requestsProvider = requestsProvider;
    }

    /**
     * Each call builds a new provider around whatever requests object the provider returns at that
     * moment.
     */
    @Override
    public CityRegionsProvider get() {
        return newCityRegionsProvider(requestsProvider.get());
    }

    /**
     * Nothing is cached here; each call returns a new factory.
     */
    public static b_2<CityRegionsProvider> create(a_2<CityRegionsAPIRequests> requestsProvider) {
        return new CityRegionsProvider_Factory(requestsProvider);
    }

    /** This method supports dependency injection. */
    public static CityRegionsProvider newCityRegionsProvider(CityRegionsAPIRequests requests) {
        return new CityRegionsProvider(requests);
    }
}
