/*
 * Tracks whether onboarding should be shown, as a boolean that reads true until an editor marks it
 * completed.
 */
package com.yandex.dalveto.androidapp.preferences;

import android.content.SharedPreferences;

public class OnboardingPreferences {

    private static final String KEY_SHOW_ONBOARDING = "show_onboarding";

    private final SharedPreferences preferences;

    public OnboardingPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public Editor edit() {
        return new Editor(preferences.edit());
    }

    public boolean shouldShowOnboarding() {
        return preferences.getBoolean(KEY_SHOW_ONBOARDING, true);
    }

    public static class Editor extends AbstractPreferencesEditor {

        private Editor(SharedPreferences.Editor editor) {
            super(editor);
        }

        /**
         * SharedPreferences.Editor performs clear() before any puts in the same edit, whatever the
         * call order, so clear().setOnboardingCompleted() still stores false; clear alone empties
         * these preferences and makes shouldShowOnboarding true again.
         */
        public Editor clear() {
            editor.clear();
            return this;
        }

        public Editor setOnboardingCompleted() {
            editor.putBoolean(KEY_SHOW_ONBOARDING, false);
            return this;
        }
    }
}
