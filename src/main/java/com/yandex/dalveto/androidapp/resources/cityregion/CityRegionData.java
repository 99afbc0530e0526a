package com.yandex.dalveto.androidapp.resources.cityregion;

/**
 * A city region as the selectors show it: its id and its name, without the language.
 */
public class CityRegionData {
    private final int regionId;
    private final String value;

    public CityRegionData(int regionId, String value) {
        this.regionId = regionId;
        this.value = value;
    }

    public int getRegionId() {
        return regionId;
    }

    public String getValue() {
        return value;
    }
}
