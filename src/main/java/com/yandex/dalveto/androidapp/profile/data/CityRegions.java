/*
 * Collection of CityRegion items parsed from a JSON string, with each element object turned into a
 * CityRegion by the injected CityRegionFactory.
 */
package com.yandex.dalveto.androidapp.profile.data;

import com.yandex.dalveto.androidapp.resources.collections.BaseCollection;

import org.json.JSONException;
import org.json.JSONObject;

public class CityRegions extends BaseCollection<CityRegion> {

    private final CityRegionFactory mCityRegionFactory;

    public CityRegions(CityRegionFactory cityRegionFactory, String json) throws JSONException {
        super(json);
        mCityRegionFactory = cityRegionFactory;
    }

    @Override
    protected CityRegion fromJSONObject(JSONObject object) {
        // Missing fields in an element give default values, since createCityRegion(JSONObject)
        // uses opt lookups.
        return mCityRegionFactory.createCityRegion(object);
    }
}
