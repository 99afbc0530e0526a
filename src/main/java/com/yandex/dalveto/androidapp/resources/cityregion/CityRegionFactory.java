/*
 * Builds CityRegion models from JSON text, a JSONObject or plain values. Each overload delegates
 * down that chain to the constructor.
 */
package com.yandex.dalveto.androidapp.resources.cityregion;

import lombok.SneakyThrows;

import org.json.JSONObject;

public class CityRegionFactory {

    CityRegionFactory() {}

    /**
     * SneakyThrows lets the JSONException from malformed text escape with no throws clause.
     */
    @SneakyThrows
    public CityRegion createCityRegion(String json) {
        return createCityRegion(new JSONObject(json));
    }

    public CityRegion createCityRegion(String name, String lang, int geo_id) {
        return new CityRegion(name, lang, geo_id);
    }

    public CityRegion createCityRegion(JSONObject json) {

        // Missing keys do not throw: org.json's optString gives "" and optInt gives 0.
        String name = json.optString("name");
        String lang = json.optString("lang");
        int geo_id = json.optInt("id");

        return createCityRegion(name, lang, geo_id);
    }
}
