/*
 * Turns JSON text into a CityRegions collection, passing along the CityRegionFactory held in its
 * field.
 */
package com.yandex.dalveto.androidapp.resources.collections.cityregions;

import com.yandex.dalveto.androidapp.resources.cityregion.CityRegionFactory;

import lombok.SneakyThrows;

public class CityRegionsFactory {

    /**
     * Set by member injection after construction; it must be set before createCityRegionsFactory
     * runs, or the collection gets a null factory.
     */
    CityRegionFactory mCityRegionFactory;

    CityRegionsFactory() {}

    /**
     * SneakyThrows lets the JSONException from the CityRegions constructor escape with no throws
     * clause.
     */
    @SneakyThrows
    public CityRegions createCityRegionsFactory(String json) {
        return new CityRegions(mCityRegionFactory, json);
    }
}
