/*
 * Holds a list of CityRegion models parsed from JSON text through BaseCollection. Each JSON object
 * element becomes a model through the CityRegionFactory, which reads "name", "lang" and "id".
 */
package com.yandex.dalveto.androidapp.resources.collections.cityregions;

import com.yandex.dalveto.androidapp.resources.cityregion.CityRegion;
import com.yandex.dalveto.androidapp.resources.cityregion.CityRegionFactory;
import com.yandex.dalveto.androidapp.resources.collections.BaseCollection;

import org.json.JSONException;
import org.json.JSONObject;

public class CityRegions extends BaseCollection<CityRegion> {

    private final CityRegionFactory mCityRegionFactory;

    public CityRegions(CityRegionFactory cityRegionFactory, String json) throws JSONException {
        // A JSONException from malformed text propagates to the caller.
        super(json);
        mCityRegionFactory = cityRegionFactory;
    }

    @Override
    protected CityRegion fromJSONObject(JSONObject jsonObject) {
        // Delegates to the factory, so missing keys give an empty name or lang and an id of 0.
        return mCityRegionFactory.createCityRegion(jsonObject);
    }
}
