/*
 * Stores a photos size as a long in SharedPreferences and reads 0 when nothing has been written;
 * the Editor stages new values, which the getter sees only after commit or apply.
 */
package com.yandex.dalveto.androidapp.preferences;

import android.content.SharedPreferences;

public class SizePrefs {
    private static final String OFFLINE_MAPS_SIZE = "offlineMapsSize";
    private static final String PHOTOS_SIZE = "photosSize";

    private final SharedPreferences preferences;

    public SizePrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public Editor edit() {
        return new Editor(preferences.edit());
    }

    /**
     * Any long is returned as stored, since no range is enforced on write or read.
     */
    public long getPhotosSize() {
        return preferences.getLong(PHOTOS_SIZE, 0);
    }

    public static class Editor extends AbstractPreferencesEditor {

        private Editor(SharedPreferences.Editor editor) {
            super(editor);
        }

        public Editor setPhotosSize(long size) {
            editor.putLong(PHOTOS_SIZE, size);
            return this;
        }
    }

}
