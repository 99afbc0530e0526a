/*
 * Keeps one boolean flag for suggesting downloads. The caller supplies the value returned while
 * the key is absent, and the Editor stages new values until they are committed or applied.
 */
package com.yandex.dalveto.androidapp.preferences;

import android.content.SharedPreferences;

public class SuggestMapsPrefs {

    private static final String SUGGEST_DOWNLOAD = "suggestDownload";

    private final SharedPreferences mPreferences;

    public SuggestMapsPrefs(SharedPreferences prefs) {
        mPreferences = prefs;
    }

    public SuggestMapsPrefs.Editor edit() {
        return new SuggestMapsPrefs.Editor(mPreferences.edit());
    }

    /**
     * For example, getSuggestDownload(true) yields true until putSuggestDownload(false) has been
     * applied.
     */
    public boolean getSuggestDownload(boolean def) {
        return mPreferences.getBoolean(SUGGEST_DOWNLOAD, def);
    }

    public static class Editor extends AbstractPreferencesEditor {

        private Editor(SharedPreferences.Editor editor) {
            super(editor);
        }

        public Editor putSuggestDownload(boolean isSuggest) {
            editor.putBoolean(SUGGEST_DOWNLOAD, isSuggest);
            return this;
        }

    }

}
