package com.yandex.dalveto.androidapp.resources.collections.cityregions;

import b.a.b_2;

import javax.a.a_2;

public final class CityRegionsAPIRequests_Factory implements b_2<CityRegionsAPIRequests> {
    private final a_2<CityRegionsFactory> factoryProvider;

    public CityRegionsAPIRequests_Factory(a_2<CityRegionsFactory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    /**
     * Each call builds a new CityRegionsAPIRequests and asks the provider for a CityRegionsFactory
     * each time.
     */
    @Override
    public CityRegionsAPIRequests get() {
        return newCityRegionsAPIRequests(factoryProvider.get());
    }

    /**
     * Returns a new factory object per call; no instance is shared.
     */
    public static b_2<CityRegionsAPIRequests> create(a_2<CityRegionsFactory> factoryProvider) {
        return new CityRegionsAPIRequests_Factory(factoryProvider);
    }

    /** This method supports dependency injection. */
    public static CityRegionsAPIRequests newCityRegionsAPIRequests(CityRegionsFactory factory) {
        return new CityRegionsAPIRequests(factory);
    }
}
