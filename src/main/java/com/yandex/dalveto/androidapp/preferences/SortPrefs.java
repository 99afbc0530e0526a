/*
 * Persists the chosen SortType as a string under one key and turns it back into the enum on read,
 * giving UNORDERED when nothing is stored.
 */
package com.yandex.dalveto.androidapp.preferences;

import android.content.SharedPreferences;

import com.yandex.dalveto.androidapp.tasks.common.SortType;

public class SortPrefs {

    private static final String KEY_SORT_TYPE = "sort_type";

    private final SharedPreferences mPreferences;

    public SortPrefs(final SharedPreferences prefs) {
        mPreferences = prefs;
    }

    public SortPrefs.Editor edit() {
        return new SortPrefs.Editor(mPreferences.edit());
    }

    public SortType getSortType() {
        // valueOf needs the stored string to match a constant name exactly; any other stored text
        // makes it throw IllegalArgumentException.
        return SortType.valueOf(mPreferences.getString(KEY_SORT_TYPE, SortType.UNORDERED.name()));
    }

    public static class Editor extends AbstractPreferencesEditor {

        private Editor(SharedPreferences.Editor editor) {
            super(editor);
        }

        public Editor putSortType(final SortType sortType) {
            editor.putString(KEY_SORT_TYPE, sortType.toString());
            return this;
        }
    }

}
