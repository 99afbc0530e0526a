package com.yandex.dalveto.androidapp.resources.collections.cityregions;

import b.a_2;

import com.yandex.dalveto.androidapp.resources.cityregion.CityRegionFactory;

public final class CityRegionsFactory_MembersInjector implements a_2<CityRegionsFactory> {
    private final javax.a.a_2<CityRegionFactory> mCityRegionFactoryProvider;

    public CityRegionsFactory_MembersInjector(javax.a.a_2<CityRegionFactory> mCityRegionFactoryProvider) {
        this.mCityRegionFactoryProvider = mCityRegionFactoryProvider;
    }

    public static a_2<CityRegionsFactory> create(javax.a.a_2<CityRegionFactory> mCityRegionFactoryProvider) {
        return new CityRegionsFactory_MembersInjector(mCityRegionFactoryProvider);
    }

    /**
     * Replaces any factory already held. CityRegions built earlier keep the one they were given.
     */
    public static void injectMCityRegionFactory(CityRegionsFactory instance, CityRegionFactory mCityRegionFactory) {
        instance.mCityRegionFactory = mCityRegionFactory;
    }

    /**
     * Queries the provider on each call, so a second injection may swap in another
     * CityRegionFactory.
     */
    @Override
    public void injectMembers(CityRegionsFactory instance) {
        injectMCityRegionFactory(instance, mCityRegionFactoryProvider.get());
    }
}
