/*
 * Stores one timestamp per project, keyed by the project id written as a decimal string.
 */
package com.yandex.dalveto.androidapp.preferences;

import android.content.SharedPreferences;

public class RatingGatherPrefs {

    private final SharedPreferences mPreferences;

    public RatingGatherPrefs(SharedPreferences mPreferences) {
        this.mPreferences = mPreferences;
    }

    public Editor edit() {
        return new Editor(mPreferences.edit());
    }

    /**
     * Reads the value putLastShowTime stored for the same id, for example project 42 under key
     * "42", and returns 0 when none exists.
     */
    public long getLastUpdateTimeByProjectId(long projectId) {
        return mPreferences.getLong(String.valueOf(projectId), 0L);
    }

    public static class Editor extends AbstractPreferencesEditor {

        private Editor(SharedPreferences.Editor editor) {
            super(editor);
        }

        public Editor putLastShowTime(long projectId, long time) {
            editor.putLong(String.valueOf(projectId), time);
            return this;
        }
    }
}
