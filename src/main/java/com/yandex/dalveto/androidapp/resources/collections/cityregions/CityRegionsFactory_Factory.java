package com.yandex.dalveto.androidapp.resources.collections.cityregions;

import dagger.internal.Factory;

import com.yandex.dalveto.androidapp.resources.cityregion.CityRegionFactory;

import javax.inject.Provider;

/**
 * Supplies a CityRegionsFactory on each get call. It builds the instance with the no-argument
 * constructor and then sets its CityRegionFactory field through the members injector.
 */
public final class CityRegionsFactory_Factory implements Factory<CityRegionsFactory> {
    private final Provider<CityRegionFactory> mCityRegionFactoryProvider;

    public CityRegionsFactory_Factory(Provider<CityRegionFactory> mCityRegionFactoryProvider) {
        this.mCityRegionFactoryProvider = mCityRegionFactoryProvider;
    }

    @Override
    public CityRegionsFactory get() {
        CityRegionsFactory instance = newCityRegionsFactory();
        // This step is what fills the field; without it, parsing a region list would pass a null
        // CityRegionFactory on to CityRegions.
        CityRegionsFactory_MembersInjector.injectMCityRegionFactory(instance, mCityRegionFactoryProvider.get());
        return instance;
    }

    public static Factory<CityRegionsFactory> create(Provider<CityRegionFactory> mCityRegionFactoryProvider) {
        return new CityRegionsFactory_Factory(mCityRegionFactoryProvider);
    }

    /** This method supports dependency injection. */
    public static CityRegionsFactory newCityRegionsFactory() {
        // Builds an instance whose CityRegionFactory is still unset, so the caller must inject it
        // before use.
        return new CityRegionsFactory();
    }
}
