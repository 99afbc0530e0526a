/*
 * Stores one long, the captcha start time, and reads 0 when none has been written; the Editor
 * stages the value until commit or apply.
 */
package com.yandex.dalveto.androidapp.preferences;

import android.content.SharedPreferences;

public class TimerPrefs {
    private static final String CAPTCHA_STARTED_TIME_IN_SECONDS = "captchaTimer";

    private final SharedPreferences preferences;

    public TimerPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public Editor edit() {
        return new Editor(preferences.edit());
    }

    /**
     * A result of 0 means either that no start was recorded or that 0 was stored explicitly, and
     * callers cannot tell these apart.
     */
    public long getCaptchaStartedTimeInSeconds() {
        return preferences.getLong(CAPTCHA_STARTED_TIME_IN_SECONDS, 0);
    }

    public static class Editor extends AbstractPreferencesEditor {

        private Editor(SharedPreferences.Editor editor) {
            super(editor);
        }

        public Editor setCaptchaStartedTimeInSeconds(long time) {
            editor.putLong(CAPTCHA_STARTED_TIME_IN_SECONDS, time);
            return this;
        }
    }
}
