/*
 * Keeps map screen state in SharedPreferences: camera latitude, longitude and zoom, the chosen map
 * type, and the last selected floor id and position. Doubles are stored as the long bit pattern
 * from Double.doubleToLongBits and decoded with Double.longBitsToDouble. SharedPreferences has no
 * double type, and storing a float would lose precision. Writes go through the Editor from edit()
 * and land only on apply().
 */
package com.yandex.dalveto.androidapp.preferences;

import android.content.SharedPreferences;

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.MapTypeData;

import com.yandex.mapkit.geometry.Point;

public class MapPrefs {

    private static final String KEY_LAST_SELECTED_FLOOR_ID = "lastSelectedFloorId";
    private static final String KEY_LAST_SELECTED_FLOOR_LAT = "lastSelectedFloorLat";
    private static final String KEY_LAST_SELECTED_FLOOR_LON = "lastSelectedFloorLon";
    private static final String KEY_MAP_TYPE = "mapType";
    private static final String KEY_PREF_LAT = "lat";
    private static final String KEY_PREF_LON = "lon";
    private static final String KEY_PREF_ZOOM = "zoom";

    private final SharedPreferences preferences;

    public MapPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public Editor edit() {
        return new Editor(preferences.edit());
    }

    public String getLastSelectedFloorId() {
        return preferences.getString(KEY_LAST_SELECTED_FLOOR_ID, null);
    }

    /**
     * Returns null unless both floor coordinates are stored; putLastSelectedFloorPosition(null)
     * removes both, so the two keys are set or cleared as a pair.
     */
    public Point getLastSelectedFloorPosition() {
        Point point = null;
        if (preferences.contains(KEY_LAST_SELECTED_FLOOR_LAT)
                && preferences.contains(KEY_LAST_SELECTED_FLOOR_LON)) {
            double lon = Double.longBitsToDouble(preferences.getLong(KEY_LAST_SELECTED_FLOOR_LON, 0));
            double lat = Double.longBitsToDouble(preferences.getLong(KEY_LAST_SELECTED_FLOOR_LAT, 0));
            point = new Point(lat, lon);
        }
        return point;
    }

    /**
     * With no stored value, the default bits 0 decode to 0.0; callers can check isNotEmpty first
     * to tell an unset position from one at 0.0.
     */
    public double getLatitude() {
        return Double.longBitsToDouble(preferences.getLong(KEY_PREF_LAT, 0));
    }

    public double getLongitude() {
        return Double.longBitsToDouble(preferences.getLong(KEY_PREF_LON, 0));
    }

    /**
     * A missing or unrecognized stored string makes MapTypeData.valueOrNull return null, and
     * defaultValue is returned in its place.
     */
    public MapTypeData getMapType(MapTypeData defaultValue) {
        MapTypeData mapType = MapTypeData.valueOrNull(preferences.getString(KEY_MAP_TYPE, null));
        return (mapType != null) ? mapType : defaultValue;
    }

    public float getZoom(float defaultValue) {
        return preferences.getFloat(KEY_PREF_ZOOM, defaultValue);
    }

    /**
     * True only when latitude, longitude and zoom are all stored; the map type and floor keys are
     * not checked.
     */
    public boolean isNotEmpty() {
        return preferences.contains(KEY_PREF_LAT) &&
                preferences.contains(KEY_PREF_LON) &&
                preferences.contains(KEY_PREF_ZOOM);
    }

    public static class Editor extends AbstractPreferencesEditor {

        private Editor(SharedPreferences.Editor editor) {
            super(editor);
        }

        /**
         * A null id removes the key instead of storing a value, so getLastSelectedFloorId then
         * returns null.
         */
        public Editor putLastSelectedFloorId(String floorId) {
            if (floorId == null) {
                editor.remove(KEY_LAST_SELECTED_FLOOR_ID);
            } else {
                editor.putString(KEY_LAST_SELECTED_FLOOR_ID, floorId);
            }
            return this;
        }

        public Editor putLastSelectedFloorPosition(Point position) {
            if (position == null) {
                editor.remove(KEY_LAST_SELECTED_FLOOR_LAT);
                editor.remove(KEY_LAST_SELECTED_FLOOR_LON);
            } else {
                editor.putLong(KEY_LAST_SELECTED_FLOOR_LAT, Double.doubleToLongBits(position.getLatitude()));
                editor.putLong(KEY_LAST_SELECTED_FLOOR_LON, Double.doubleToLongBits(position.getLongitude()));
            }
            return this;
        }

        /**
         * The value round-trips exactly: for 55.75 the stored long is its IEEE 754 bit pattern,
         * and getLatitude decodes the same 55.75.
         */
        public Editor putLatitude(double latitude) {
            editor.putLong(KEY_PREF_LAT, Double.doubleToLongBits(latitude));
            return this;
        }

        public Editor putLongitude(double longitude) {
            editor.putLong(KEY_PREF_LON, Double.doubleToLongBits(longitude));
            return this;
        }

        /**
         * Stores the map type's persist value, which is the form getMapType parses back with
         * valueOrNull.
         */
        public Editor putMapType(MapTypeData mapType) {
            editor.putString(KEY_MAP_TYPE, mapType.getPersistValue());
            return this;
        }

        public Editor putZoom(float zoom) {
            editor.putFloat(KEY_PREF_ZOOM, zoom);
            return this;
        }

    }
}
