/*
 * Stores a single long timestamp in SharedPreferences. The getter reads it with 0 as the absent
 * value, and edit() returns an Editor whose setter stages a new value that apply() persists.
 */
package com.yandex.dalveto.androidapp.preferences;

import android.content.SharedPreferences;

/**
 * Holds one timestamp under a persisted key name.
 */
public class GeolocationPrefs {
    private static final String GEOLOCATION_SETTINGS_RESOLUTION_TIMESTAMP = "GMS_GEOLOCATION_SETTINGS_CHECK_TS";

    private final SharedPreferences preferences;

    public GeolocationPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Nothing staged on the returned Editor is saved until its apply() runs.
     */
    public GeolocationPrefs.Editor edit() {
        return new GeolocationPrefs.Editor(preferences.edit());
    }

    public long getSettingsResolutionTimestamp() {
        // Returns 0 when no timestamp has been stored yet, so callers see "never".
        return preferences.getLong(GEOLOCATION_SETTINGS_RESOLUTION_TIMESTAMP, 0L);
    }

    public static class Editor extends AbstractPreferencesEditor {
        private Editor(SharedPreferences.Editor editor) {
            super(editor);
        }

        /**
         * Storing 0 here makes the getter's result look the same as a value that was never set.
         */
        public GeolocationPrefs.Editor setSettingsResolutionTimestamp(long timestamp) {
            editor.putLong(GEOLOCATION_SETTINGS_RESOLUTION_TIMESTAMP, timestamp);
            return this;
        }
    }
}
