/*
 * Holds one region as the model entries "name", "lang" and "id", all set once in the constructor
 * and read back by key through the getters.
 */
package com.yandex.dalveto.androidapp.resources.cityregion;

import com.yandex.dalveto.androidapp.resources.BaseModel;

public class CityRegion extends BaseModel {

    CityRegion(String region_name, String lang, int geoId) {
        put("name", region_name);
        put("lang", lang);
        put("id", geoId);
    }

    public String getLang() {
        return optString("lang");
    }

    public String getName() {
        return optString("name");
    }

    public int getRegionId() {
        return optInt("id");
    }

    /**
     * Copies only the id and the name, so the language is dropped from the result.
     */
    public CityRegionData toData() {
        return new CityRegionData(getRegionId(), getName());
    }

    @Override
    public String toString() {
        // Lets a list of regions display each entry by its name.
        return getName();
    }
}
