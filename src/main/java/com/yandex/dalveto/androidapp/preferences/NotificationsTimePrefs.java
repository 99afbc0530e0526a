/*
 * Stores notification timestamps and a star count for the rate-app prompt in SharedPreferences.
 * The readers return 0 when a key was never written. The Editor setters stage values on a
 * SharedPreferences.Editor and return the Editor so calls can be chained.
 */
package com.yandex.dalveto.androidapp.preferences;

import android.content.SharedPreferences;

public class NotificationsTimePrefs {
    private static final String LAST_OPEN_NOTIFICATION_TS = "lastOpenTime";
    private static final String LAST_OPEN_PLAY_NOTIFICATION_TS = "lastOpenPlayTime";
    private static final String LAST_SHOW_RATE_APP_NOTIFICATION_TS = "lastRateShowTime";
    private static final String LAST_STARS_CHOSEN_TS = "lastStarsChosenTime";
    private static final String STARS_COUNT = "starsCount";
    private final SharedPreferences preferences;

    NotificationsTimePrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public Editor edit() {
        return new Editor(this.preferences.edit());
    }

    /**
     * A result of 0 means no show time was ever stored, so the current time minus this value
     * equals the full epoch time.
     */
    public long getLastShowTS() {
        return this.preferences.getLong(LAST_SHOW_RATE_APP_NOTIFICATION_TS, 0);
    }

    public long getLastStarsChosenTs() {
        return this.preferences.getLong(LAST_STARS_CHOSEN_TS, 0);
    }

    /**
     * The star count and its timestamp are written by separate setters, so they match only when
     * the caller sets both in the same edit.
     */
    public int getStarsCount() {
        return this.preferences.getInt(STARS_COUNT, 0);
    }

    public static class Editor extends AbstractPreferencesEditor {
        protected Editor(android.content.SharedPreferences.Editor editor) {
            super(editor);
        }

        /**
         * Each setter stores ts as given and none reads the clock, so the caller chooses the time
         * base.
         */
        public Editor setLastOpenPlayTS(long ts) {
            this.editor.putLong(NotificationsTimePrefs.LAST_OPEN_PLAY_NOTIFICATION_TS, ts);
            return this;
        }

        public Editor setLastOpenTS(long ts) {
            this.editor.putLong(NotificationsTimePrefs.LAST_OPEN_NOTIFICATION_TS, ts);
            return this;
        }

        public Editor setLastShowTS(long ts) {
            this.editor.putLong(NotificationsTimePrefs.LAST_SHOW_RATE_APP_NOTIFICATION_TS, ts);
            return this;
        }

        public Editor setStarsChosenCount(int count) {
            this.editor.putInt(NotificationsTimePrefs.STARS_COUNT, count);
            return this;
        }

        public Editor setStarsChosenTs(long ts) {
            this.editor.putLong(NotificationsTimePrefs.LAST_STARS_CHOSEN_TS, ts);
            return this;
        }
    }
}
