/*
 * Stores and reads one user record as a JSON string under the single key "user" in
 * SharedPreferences. Reads go through getUserJson, and writes go through the Editor that edit
 * wraps around a fresh SharedPreferences.Editor.
 */
package com.yandex.dalveto.androidapp.preferences;

import android.content.SharedPreferences;

public class UserPrefs {

    public static class Editor extends AbstractPreferencesEditor {

        private Editor(SharedPreferences.Editor editor) {
            super(editor);
        }

        /**
         * Returns this editor so calls can chain; the value reaches storage only once the wrapped
         * SharedPreferences.Editor is committed or applied.
         */
        public Editor putUserJson(String json) {
            editor.putString(KEY_PREF, json);

            return this;
        }
    }

    private final SharedPreferences preferences;

    public static final String KEY_PREF = "user";

    public UserPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public Editor edit() {
        return new Editor(this.preferences.edit());
    }

    public String getUserJson(String defaultJson) {
        return this.preferences.getString(KEY_PREF, defaultJson);
    }
}
