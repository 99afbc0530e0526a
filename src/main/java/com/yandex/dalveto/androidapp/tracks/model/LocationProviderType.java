/*
 * Maps location providers to a numeric id and a string value, with lookups in both directions that
 * fall back to UNKNOWN.
 */
package com.yandex.dalveto.androidapp.tracks.model;

public enum LocationProviderType {

    GPS(0, "gps"),
    NETWORK(1, "network"),
    PASSIVE(2, "passive"),
    UNKNOWN(3, "unknown");

    private final int mId;
    private final String mValue;

    LocationProviderType(int id, String value) {
        mId = id;
        mValue = value;
    }

    /**
     * Linear scan over values(): byId(7) matches nothing and returns UNKNOWN, and byId(3) returns
     * UNKNOWN as well.
     */
    public static LocationProviderType byId(int id) {
        for (LocationProviderType type : LocationProviderType.values()) {
            if (type.getId() == id) {
                return type;
            }
        }
        return UNKNOWN;
    }

    /**
     * The match is case-sensitive, so "GPS" or null returns UNKNOWN because equals never matches
     * them.
     */
    public static LocationProviderType byValue(String value) {
        for (LocationProviderType type : LocationProviderType.values()) {
            if (type.getValue().equals(value)) {
                return type;
            }
        }
        return UNKNOWN;
    }

    public int getId() {
        return mId;
    }

    public String getValue() {
        return mValue;
    }

}
