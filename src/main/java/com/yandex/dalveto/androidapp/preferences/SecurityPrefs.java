/*
 * Keeps the selected alias in SharedPreferences: getSelectedAlias returns null when none is
 * stored, and the Editor stages a new value that the getter sees only after the editor is
 * committed or applied.
 */
package com.yandex.dalveto.androidapp.preferences;

import android.content.SharedPreferences;

public class SecurityPrefs {

    private static final String KEY_SELECTED_ALIAS = "cert_alias";

    private final SharedPreferences mPreferences;

    public SecurityPrefs(final SharedPreferences prefs) {
        mPreferences = prefs;
    }

    public SecurityPrefs.Editor edit() {
        return new SecurityPrefs.Editor(mPreferences.edit());
    }

    public String getSelectedAlias() {
        return mPreferences.getString(KEY_SELECTED_ALIAS, null);
    }

    public static class Editor extends AbstractPreferencesEditor {

        private Editor(SharedPreferences.Editor editor) {
            super(editor);
        }

        public Editor putSelectedAlias(String selectedAlias) {
            editor.putString(KEY_SELECTED_ALIAS, selectedAlias);
            return this;
        }
    }

}
