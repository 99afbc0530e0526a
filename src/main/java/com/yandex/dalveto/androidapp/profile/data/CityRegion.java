/*
 * Model of a city region that stores a name, a language code and a numeric id as fields and can be
 * converted to CityRegionData.
 */
package com.yandex.dalveto.androidapp.profile.data;

import com.yandex.dalveto.androidapp.resources.BaseModel;
import com.yandex.dalveto.androidapp.resources.cityregion.CityRegionData;

public class CityRegion extends BaseModel {

    CityRegion(String name, String lang, int id) {
        put("name", name);
        put("lang", lang);
        put("id", id);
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

    public CityRegionData toData() {
        // Only the id and name are carried over; the language is dropped.
        return new CityRegionData(getRegionId(), getName());
    }

    @Override
    public String toString() {
        // String conversion yields just the name.
        return getName();
    }
}
