/*
 * Remembers whether the dialog about opening Google Maps has been shown, so the dialog is offered
 * until the flag is set.
 */
package com.yandex.dalveto.androidapp.preferences;

import android.content.SharedPreferences;

public class OpenMapsPrefs {

    private static final String OPEN_GOOGLE_MAPS_DIALOG_SHOWN = "openGoogleMapsDialogShown";

    private final SharedPreferences preferences;

    public OpenMapsPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public Editor edit() {
        return new Editor(preferences.edit());
    }

    /**
     * Returns the stored flag negated: with nothing stored the default false gives true, and once
     * setOpenGoogleMapsDialogShown is applied it gives false; no method here resets the flag.
     */
    public boolean shouldShowOpenGoogleMapsDialog() {
        return !preferences.getBoolean(OPEN_GOOGLE_MAPS_DIALOG_SHOWN, false);
    }
    public static class Editor extends AbstractPreferencesEditor {
        private Editor(SharedPreferences.Editor editor) {
            super(editor);
        }

        public Editor setOpenGoogleMapsDialogShown() {
            editor.putBoolean(OPEN_GOOGLE_MAPS_DIALOG_SHOWN, true);
            return this;
        }
    }
}
