/*
 * Tracks, for each hint event, whether it was dismissed for good, when it was last shown and how
 * many times, using keys built from the event's value. It also keeps one flag marking the user as
 * no longer new. Editor writes the values that shouldShow and the getters read.
 */
package com.yandex.dalveto.androidapp.preferences;

import android.content.SharedPreferences;

import com.yandex.dalveto.androidapp.support.hints.HintsEvent;

public class HintPrefs {
    private static final String KEY_SHOWN_TIMES_SUFFIX = "_shown_times";
    private static final String KEY_TIMESTAMP_SUFFIX = "_timestamp";
    private static final String OLD_USER = "oldUser";
    private final SharedPreferences preferences;

    HintPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public Editor edit() {
        return new Editor(this.preferences.edit());
    }

    public long getShownTimes(HintsEvent event) {
        return this.preferences.getLong(event.getValue() + KEY_SHOWN_TIMES_SUFFIX, 0);
    }

    public boolean isNewUser() {
        return !this.preferences.getBoolean(OLD_USER, false);
    }

    public boolean shouldShow(HintsEvent event) {
        // True only when the event is not marked never-show and strictly more than repeatPeriod
        // has passed. For example, shown at 1000, now 6000 and a period of 3000 in the same units
        // gives 5000 > 3000, so the result is true.
        return !this.preferences.getBoolean(event.getValue(), false) && timeSinceLastAppearance(event) > event.repeatPeriod();
    }

    public long timeSinceLastAppearance(HintsEvent event) {
        // With no stored timestamp the value defaults to 0, so the result is the full current
        // epoch time and a hint that was never shown counts as long overdue.
        return System.currentTimeMillis() - this.preferences.getLong(event.getValue() + KEY_TIMESTAMP_SUFFIX, 0);
    }

    public static class Editor extends AbstractPreferencesEditor {
        private Editor(android.content.SharedPreferences.Editor editor) {
            super(editor);
        }

        public Editor setIsOld() {
            this.editor.putBoolean(HintPrefs.OLD_USER, true);
            return this;
        }

        public Editor setNeverShowAgain(HintsEvent event) {
            this.editor.putBoolean(event.getValue(), true);
            return this;
        }

        /**
         * Stamps the current time and stores shownTimes as given; the count is not incremented
         * here, so callers must pass the new total.
         */
        public Editor setShown(HintsEvent event, long shownTimes) {
            this.editor.putLong(event.getValue() + HintPrefs.KEY_TIMESTAMP_SUFFIX, System.currentTimeMillis());
            this.editor.putLong(event.getValue() + HintPrefs.KEY_SHOWN_TIMES_SUFFIX, shownTimes);
            return this;
        }
    }
}
