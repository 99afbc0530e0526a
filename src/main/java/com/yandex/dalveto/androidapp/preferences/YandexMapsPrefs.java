/*
 * Remembers whether two one-time dialogs have been shown, as boolean flags in the given
 * SharedPreferences. The readers negate the flag, which defaults to false, so each dialog is due
 * until its flag is written. The nested Editor chains setters on a wrapped
 * SharedPreferences.Editor, and they only ever set flags to true.
 */
package com.yandex.dalveto.androidapp.preferences;

import android.content.SharedPreferences;

public class YandexMapsPrefs {

    /**
     * These key strings are what is stored on disk; renaming one makes previously saved flags
     * unreadable.
     */
    private static final String OPEN_GOOGLE_MAPS_DIALOG_SHOWN = "openGoogleMapsDialogShown";
    private static final String OPEN_YANDEX_MAPS_DIALOG_SHOWN = "openMapsDialogShown";
    private final SharedPreferences preferences;

    public YandexMapsPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public Editor edit() {
        return new Editor(preferences.edit());
    }

    public boolean shouldShowOpenGoogleMapsDialog() {
        return !preferences.getBoolean(OPEN_GOOGLE_MAPS_DIALOG_SHOWN, false);
    }

    public boolean shouldShowOpenYandexMapsDialog() {
        return !preferences.getBoolean(OPEN_YANDEX_MAPS_DIALOG_SHOWN, false);
    }

    public static class Editor extends AbstractPreferencesEditor {

        private Editor(SharedPreferences.Editor editor) {
            super(editor);
        }

        public Editor setOpenGoogleMapsDialogShown() {
            editor.putBoolean(OPEN_GOOGLE_MAPS_DIALOG_SHOWN, true);
            return this;
        }

        public Editor setOpenYandexMapsDialogShown() {
            editor.putBoolean(OPEN_YANDEX_MAPS_DIALOG_SHOWN, true);
            return this;
        }
    }
}
