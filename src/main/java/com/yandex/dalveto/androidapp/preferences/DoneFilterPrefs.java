/*
 * Stores five boolean filters for done assignments in one SharedPreferences. The getters read
 * them, and the Editor returned by edit() writes them. Changes reach the getters only after
 * apply(), inherited from AbstractPreferencesEditor, is called on that Editor.
 */
package com.yandex.dalveto.androidapp.preferences;

import android.content.SharedPreferences;

/**
 * Filter toggles for done assignments. A key that was never written yields the default supplied by
 * the caller.
 */
public class DoneFilterPrefs {

    /**
     * Persisted key names. Renaming one resets that toggle to the caller's default.
     */
    private static final String SHOW_APPROVED = "showApproved";
    private static final String SHOW_EXPIRED = "showExpired";
    private static final String SHOW_REJECTED = "showRejected";
    private static final String SHOW_SUBMITTED = "showSubmitted";
    private static final String SHOW_SUBMITTING = "showSubmitting";

    /**
     * Every getter and every Editor from edit() use this same instance, so they all see one shared
     * set of keys.
     */
    private final SharedPreferences mPreferences;

    public DoneFilterPrefs(SharedPreferences mPreferences) {
        this.mPreferences = mPreferences;
    }

    /**
     * Wraps the editor that mPreferences.edit() returns. Values staged on it are not visible to
     * the getters until its apply() runs.
     */
    public Editor edit() {
        return new Editor(mPreferences.edit());
    }

    /**
     * The default is used only for a key that was never written. A stored value, true or false, is
     * returned as is.
     */
    public boolean getShowApproved(boolean defaultValue) {
        return mPreferences.getBoolean(SHOW_APPROVED, defaultValue);
    }

    public boolean getShowExpired(boolean defaultValue) {
        return mPreferences.getBoolean(SHOW_EXPIRED, defaultValue);
    }

    public boolean getShowRejected(boolean defaultValue) {
        return mPreferences.getBoolean(SHOW_REJECTED, defaultValue);
    }

    public boolean getShowSubmitted(boolean defaultValue) {
        return mPreferences.getBoolean(SHOW_SUBMITTED, defaultValue);
    }

    public boolean getShowSubmitting(boolean defaultValue) {
        return mPreferences.getBoolean(SHOW_SUBMITTING, defaultValue);
    }

    /**
     * Editor created only through edit(). Puts chain and take effect only after apply().
     */
    public static class Editor extends AbstractPreferencesEditor {

        private Editor(SharedPreferences.Editor editor) {
            super(editor);
        }

        /**
         * Staging the same key again before apply() replaces the earlier value.
         */
        public Editor putShowApproved(boolean showApproved) {
            editor.putBoolean(SHOW_APPROVED, showApproved);
            return this;
        }

        public Editor putShowExpired(boolean showExpired) {
            editor.putBoolean(SHOW_EXPIRED, showExpired);
            return this;
        }

        public Editor putShowRejected(boolean showRejected) {
            editor.putBoolean(SHOW_REJECTED, showRejected);
            return this;
        }

        public Editor putShowSubmitted(boolean showSubmitted) {
            editor.putBoolean(SHOW_SUBMITTED, showSubmitted);
            return this;
        }

        public Editor putShowSubmitting(boolean showSubmitting) {
            editor.putBoolean(SHOW_SUBMITTING, showSubmitting);
            return this;
        }
    }
}
