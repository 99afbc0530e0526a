/*
 * Holds one immutable location fix and serialises it to JSON. toJson builds a flat object of the
 * coordinate fields, optionally narrows it to a requested set of names, and wraps it under
 * "coords" next to "timestamp". toJsonArray applies the same conversion to many items.
 */
package com.yandex.dalveto.androidapp.tracks.model;

import com.yandex.dalveto.androidapp.utils.JSONUtils;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrackItem {

    private static final String FIELD_PROVIDER = "provider";
    private static final String FIELD_LATITUDE = "latitude";
    private static final String FIELD_LONGITUDE = "longitude";
    private static final String FIELD_ALTITUDE = "altitude";
    private static final String FIELD_ACCURACY = "accuracy";
    private static final String FIELD_SPEED = "speed";
    private static final String FIELD_BEARING = "bearing";


    private final LocationProviderType mProvider;
    private final long mTime;
    private final double mLatitude;
    private final double mLongitude;
    private final double mAltitude;
    private final float mAccuracy;
    private final float mSpeed;
    private final float mBearing;

    /**
     * Values are stored as given, with no range checks; time is emitted as "timestamp" by toJson.
     */
    public TrackItem(
        LocationProviderType provider,
        long time,
        double latitude,
        double longitude,
        double altitude,
        float accuracy,
        float speed,
        float bearing
    ) {
        mProvider = provider;
        mTime = time;
        mLatitude = latitude;
        mLongitude = longitude;
        mAltitude = altitude;
        mAccuracy = accuracy;
        mSpeed = speed;
        mBearing = bearing;
    }


    /**
     * Copies only names present in src, because opt returns null for an absent key. For example,
     * fields {"latitude","foo"} yields {"latitude":...}, and an empty set yields an empty object.
     */
    private JSONObject filterFields(JSONObject src, Set<String> fields) {
        JSONUtils.ObjectBuilder builder = new JSONUtils.ObjectBuilder();
        for (String field : fields) {
            final Object o = src.opt(field);
            if (o != null) {
                builder.put(field, o);
            }
        }
        return builder.build();
    }


    /**
     * The same fields set, or null for all fields, applies to every item; an empty iterable gives
     * an empty array.
     */
    public static JSONArray toJsonArray(Iterable<TrackItem> items, Set<String> fields) {
        JSONUtils.ArrayBuilder builder = new JSONUtils.ArrayBuilder();
        for (TrackItem item : items) {
            builder.put(item.toJson(fields));
        }
        return builder.build();
    }


    /**
     * Вернет json вида
     * <pre>
     * {
     *   "coords":{
     *     "provider":"network",
     *     "latitude":0.0,
     *     "longitude":0.0,
     *     "altitude":150.0,
     *     "accuracy":41.0,
     *     "speed":0.0,
     *     "bearing":0.0
     *   },
     *   "timestamp":1416587173990
     * }
     * </pre>
     *
     * @param fields перечень полей, которые следует вернуть в json объекте; если null, то вернет все поля
     */
    public JSONObject toJson(Set<String> fields) {

        // All seven fields are built first so the filter can pick from them. The provider must be
        // non-null, or getValue throws.
        JSONObject object = new JSONUtils.ObjectBuilder()
            .put(FIELD_PROVIDER, mProvider.getValue())
            .put(FIELD_LATITUDE, mLatitude)
            .put(FIELD_LONGITUDE, mLongitude)
            .put(FIELD_ALTITUDE, mAltitude)
            .put(FIELD_ACCURACY, mAccuracy)
            .put(FIELD_SPEED, mSpeed)
            .put(FIELD_BEARING, mBearing)
            .build();

        // Only null means all fields; an empty set still filters and leaves "coords" empty.
        object = fields != null
            ? filterFields(object, fields)
            : object;

        // The wrapper is never filtered, so "timestamp" appears whatever the fields set contains.
        // Putting "timestamp" in fields adds nothing to coords.
        return new JSONUtils.ObjectBuilder()
            .put("coords", object)
            .put("timestamp", mTime)
            .build();
    }

    public float getAccuracy() {
        return mAccuracy;
    }

    public double getAltitude() {
        return mAltitude;
    }

    public float getBearing() {
        return mBearing;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public LocationProviderType getProvider() {
        return mProvider;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public long getTime() {
        return mTime;
    }

}
