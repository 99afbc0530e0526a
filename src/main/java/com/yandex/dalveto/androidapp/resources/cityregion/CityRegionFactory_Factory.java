/*
 * Supplies a new CityRegionFactory on each get call through one shared, stateless factory object.
 */
package com.yandex.dalveto.androidapp.resources.cityregion;

import dagger.internal.Factory;

public final class CityRegionFactory_Factory implements Factory<CityRegionFactory> {
    /**
     * Holds no providers, so create can return this single instance.
     */
    private static final CityRegionFactory_Factory INSTANCE = new CityRegionFactory_Factory();

    @Override
    public CityRegionFactory get() {
        return newCityRegionFactory();
    }

    public static Factory<CityRegionFactory> create() {
        return INSTANCE;
    }

    /** This method supports dependency injection. */
    public static CityRegionFactory newCityRegionFactory() {
        return new CityRegionFactory();
    }
}
