/*
 * Persists a Source enum by its constant name and restores it with valueOf, falling back to
 * UNDEFINED when the key is absent.
 */
package com.yandex.dalveto.androidapp.preferences;

import android.content.SharedPreferences;

import com.yandex.dalveto.androidapp.utils.task.Source;

public class SourceTrackingPrefs {

    private final SharedPreferences preferences;

    private static final String KEY_SOURCE = "source";

    public SourceTrackingPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public Editor edit() {
        return new Editor(preferences.edit());
    }

    public Source getSource() {
        // Writing with name() and reading with valueOf keep the round trip exact; a stored string
        // matching no constant makes valueOf throw IllegalArgumentException.
        return Source.valueOf(preferences.getString(KEY_SOURCE, Source.UNDEFINED.name()));
    }

    public static class Editor extends AbstractPreferencesEditor {

        private Editor(SharedPreferences.Editor editor) {
            super(editor);
        }

        public Editor setSource(Source source) {
            editor.putString(KEY_SOURCE, source.name());
            return this;
        }

    }

}
