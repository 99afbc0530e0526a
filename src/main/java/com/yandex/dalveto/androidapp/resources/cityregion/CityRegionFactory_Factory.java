package com.yandex.dalveto.androidapp.resources.cityregion;

import b.a.b_2;

public final class CityRegionFactory_Factory implements b_2<CityRegionFactory> {
    /**
     * Holds no state, so every create() call returns this one shared instance.
     */
    private static final CityRegionFactory_Factory INSTANCE = new CityRegionFactory_Factory();

    @Override
    public CityRegionFactory get() {
        return newCityRegionFactory();
    }

    public static b_2<CityRegionFactory> create() {
        return INSTANCE;
    }

    /** This method supports dependency injection. */
    public static CityRegionFactory newCityRegionFactory() {
        return new CityRegionFactory();
    }
}
