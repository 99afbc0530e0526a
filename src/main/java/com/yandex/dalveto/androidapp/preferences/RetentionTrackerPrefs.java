/*
 * Records in SharedPreferences whether retention events have been tracked, keyed by each event's
 * value string. Events with a counter store an int count, and the others store a boolean flag.
 * checkWasNotTracked reads whichever kind the event declares.
 */
package com.yandex.dalveto.androidapp.preferences;

import android.content.SharedPreferences;

import com.yandex.dalveto.androidapp.retention.RetentionEvent;

public class RetentionTrackerPrefs {

    private final SharedPreferences preferences;

    public RetentionTrackerPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    private int getTrackEventCount(RetentionEvent event) {
        return preferences.getInt(event.getValue(), 0);
    }

    public boolean checkWasNotTracked(RetentionEvent event) {
        return event.hasCounter() ? preferences.getInt(event.getValue(), 0) == 0 :
                !preferences.getBoolean(event.getValue(), false);
    }

    public int incrementTrackEventAndGetCount(RetentionEvent event) {
        int count = getTrackEventCount(event) + 1;
        preferences.edit().putInt(event.getValue(), count).apply();
        // apply updates the in-memory preferences before it returns, so this read yields the new
        // count. For example, a stored 1 becomes 2 and 2 is returned.
        return preferences.getInt(event.getValue(), count);
    }

    public void saveTrackEvent(RetentionEvent event) {
        preferences.edit().putBoolean(event.getValue(), true).apply();
    }

}
