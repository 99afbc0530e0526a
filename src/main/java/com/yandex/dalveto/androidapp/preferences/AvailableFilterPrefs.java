/*
 * Keeps six independent boolean task-list filters in one SharedPreferences. The getters read the
 * preferences directly. Writes go through edit(), which returns an Editor whose put methods stage
 * values and whose inherited apply() saves them.
 */
package com.yandex.dalveto.androidapp.preferences;

import android.content.SharedPreferences;

/**
 * Task-list filter toggles. Each getter returns the caller's default only while its key has never
 * been written.
 */
public class AvailableFilterPrefs {

    /**
     * These strings are the stored keys. Changing one drops the user's saved choice for that
     * filter.
     */
    private static final String SHOW_ADULT = "showAdult";
    private static final String SHOW_IGNORED = "showIgnored";
    private static final String SHOW_MAP_TASKS = "showMapTasks";
    private static final String SHOW_POSTACCEPT = "showPostAccept";
    private static final String SHOW_TRAINING = "showTraining";
    private static final String SHOW_UNAVAILABLE = "showUnavailable";

    /**
     * The getters and edit() both use this one instance, so every key in this class lives in the
     * same preferences file.
     */
    private final SharedPreferences preferences;

    public AvailableFilterPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Wraps the editor returned by preferences.edit(). Values staged on it are not seen by the
     * getters until that Editor's apply() runs.
     */
    public Editor edit() {
        return new Editor(preferences.edit());
    }

    /**
     * A stored false beats the default: with false saved and true passed in, this returns false.
     */
    public boolean getShowAdultContent(boolean defaultValue) {
        return preferences.getBoolean(SHOW_ADULT, defaultValue);
    }

    public boolean getShowIgnored(boolean defaultValue) {
        return preferences.getBoolean(SHOW_IGNORED, defaultValue);
    }

    public boolean getShowMapTasks(boolean defaultValue) {
        return preferences.getBoolean(SHOW_MAP_TASKS, defaultValue);
    }

    public boolean getShowPostAccept(boolean defaultValue) {
        return preferences.getBoolean(SHOW_POSTACCEPT, defaultValue);
    }

    public boolean getShowTraining(boolean defaultValue) {
        return preferences.getBoolean(SHOW_TRAINING, defaultValue);
    }

    public boolean getShowUnavailable(boolean defaultValue) {
        return preferences.getBoolean(SHOW_UNAVAILABLE, defaultValue);
    }

    /**
     * Editor reached only through edit(). Puts chain and are not persisted until apply() is
     * called.
     */
    public static class Editor extends AbstractPreferencesEditor {

        /**
         * Private, so an Editor can only come from edit() and always writes to this class's
         * preferences.
         */
        private Editor(SharedPreferences.Editor editor) {
            super(editor);
        }

        /**
         * If the same toggle is put twice before apply(), the later value is the one saved.
         */
        public Editor putShowAdultContent(boolean showAdultContent) {
            editor.putBoolean(SHOW_ADULT, showAdultContent);
            return this;
        }

        public Editor putShowIgnored(boolean showIgnored) {
            editor.putBoolean(SHOW_IGNORED, showIgnored);
            return this;
        }

        public Editor putShowMapTasks(boolean showMapTasks) {
            editor.putBoolean(SHOW_MAP_TASKS, showMapTasks);
            return this;
        }

        public Editor putShowPostAccept(boolean showPostAccept) {
            editor.putBoolean(SHOW_POSTACCEPT, showPostAccept);
            return this;
        }

        public Editor putShowTraining(boolean showTraining) {
            editor.putBoolean(SHOW_TRAINING, showTraining);
            return this;
        }

        public Editor putShowUnavailable(boolean showUnavailable) {
            editor.putBoolean(SHOW_UNAVAILABLE, showUnavailable);
            return this;
        }
    }
}
