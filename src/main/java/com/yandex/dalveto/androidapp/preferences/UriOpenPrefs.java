/*
 * Tracks whether a URI still has to be opened, writing at once with apply rather than through an
 * Editor.
 */
package com.yandex.dalveto.androidapp.preferences;

import android.content.SharedPreferences;

public class UriOpenPrefs {
    private static final String URI_SHOULD_BE_OPENED = "uriShouldBeOpened";

    private final SharedPreferences preferences;

    public UriOpenPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Stores the inverse of the argument, so setOpened(true) makes shouldOpen() false and
     * setOpened(false) makes it true.
     */
    public void setOpened(boolean opened) {
        preferences
                .edit()
                .putBoolean(URI_SHOULD_BE_OPENED, !opened)
                .apply();
    }

    public boolean shouldOpen() {
        // Returns false until setOpened has been called.
        return preferences.getBoolean(URI_SHOULD_BE_OPENED, false);
    }
}
