/*
 * Sets the CityRegionFactory field of an existing CityRegionsFactory, either from a stored
 * provider through injectMembers or from a given value through the static
 * injectMCityRegionFactory.
 */
package com.yandex.dalveto.androidapp.resources.collections.cityregions;

import dagger.MembersInjector;

import com.yandex.dalveto.androidapp.resources.cityregion.CityRegionFactory;
import javax.inject.Provider;

public final class CityRegionsFactory_MembersInjector implements MembersInjector<CityRegionsFactory> {
    private final Provider<CityRegionFactory> mCityRegionFactoryProvider;

    public CityRegionsFactory_MembersInjector(Provider<CityRegionFactory> mCityRegionFactoryProvider) {
        this.mCityRegionFactoryProvider = mCityRegionFactoryProvider;
    }

    public static MembersInjector<CityRegionsFactory> create(Provider<CityRegionFactory> mCityRegionFactoryProvider) {
        return new CityRegionsFactory_MembersInjector(mCityRegionFactoryProvider);
    }

    public static void injectMCityRegionFactory(CityRegionsFactory instance, CityRegionFactory mCityRegionFactory) {
        // Writes the package-private field directly and replaces any factory already set.
        instance.mCityRegionFactory = mCityRegionFactory;
    }

    @Override
    public void injectMembers(CityRegionsFactory instance) {
        // Reads the provider once for each call, so each injection may get a different
        // CityRegionFactory.
        injectMCityRegionFactory(instance, mCityRegionFactoryProvider.get());
    }
}
