package com.yandex.dalveto.androidapp.resources.collections.cityregions;

import b.a.b_2;

import com.yandex.dalveto.androidapp.resources.cityregion.CityRegionFactory;

import javax.a.a_2;

public final class CityRegionsFactory_Factory implements b_2<CityRegionsFactory> {
    private final a_2<CityRegionFactory> mCityRegionFactoryProvider;

    public CityRegionsFactory_Factory(a_2<CityRegionFactory> mCityRegionFactoryProvider) {
        this.mCityRegionFactoryProvider = mCityRegionFactoryProvider;
    }

    @Override
    public CityRegionsFactory get() {
        // Injection must follow construction. A CityRegionsFactory used before
        // injectMCityRegionFactory runs passes a null factory to every CityRegions it builds.
        CityRegionsFactory instance = newCityRegionsFactory();
        CityRegionsFactory_MembersInjector.injectMCityRegionFactory(instance, mCityRegionFactoryProvider.get());
        return instance;
    }

    /**
     * Returns a new factory on every call.
     */
    public static b_2<CityRegionsFactory> create(a_2<CityRegionFactory> mCityRegionFactoryProvider) {
        return new CityRegionsFactory_Factory(mCityRegionFactoryProvider);
    }

    /** This method supports dependency injection. */
    public static CityRegionsFactory newCityRegionsFactory() {
        return new CityRegionsFactory();
    }
}
