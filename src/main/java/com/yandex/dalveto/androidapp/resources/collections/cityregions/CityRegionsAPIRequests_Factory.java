/*
 * Supplies a CityRegionsAPIRequests on each get call, taking its CityRegionsFactory from the
 * stored provider.
 */
package com.yandex.dalveto.androidapp.resources.collections.cityregions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityRegionsAPIRequests_Factory implements Factory<CityRegionsAPIRequests> {
    private final Provider<CityRegionsFactory> factoryProvider;

    public CityRegionsAPIRequests_Factory(Provider<CityRegionsFactory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override
    public CityRegionsAPIRequests get() {
        // Reads the factory provider once per call and passes it to the constructor.
        return newCityRegionsAPIRequests(factoryProvider.get());
    }

    public static Factory<CityRegionsAPIRequests> create(Provider<CityRegionsFactory> factoryProvider) {
        return new CityRegionsAPIRequests_Factory(factoryProvider);
    }

    /** This method supports dependency injection. */
    public static CityRegionsAPIRequests newCityRegionsAPIRequests(CityRegionsFactory factory) {
        // Builds the instance directly for callers that already hold a CityRegionsFactory.
        return new CityRegionsAPIRequests(factory);
    }
}
