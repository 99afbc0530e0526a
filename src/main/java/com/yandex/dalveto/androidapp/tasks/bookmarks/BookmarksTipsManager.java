/*
 * Keeps a show-bookmark-tip flag in WhatsNewPrefs. onUpgrade sets it when the previous version
 * compares below 1.13.0, shouldShowTip reads it, and onTipShown clears it. Callers must call
 * onTipShown after displaying the tip, or shouldShowTip keeps returning true on later checks.
 */
package com.yandex.dalveto.androidapp.tasks.bookmarks;

import com.yandex.dalveto.androidapp.preferences.WhatsNewPrefs;
import com.yandex.dalveto.androidapp.versions.PlatformVersion;
import com.yandex.dalveto.androidapp.versions.VersionUpdateHandler;

public final class BookmarksTipsManager implements VersionUpdateHandler {
    private final WhatsNewPrefs prefs;

    @Override
    public void onUpgrade(String oldVersion, String newVersion) {
        // The bookmark tip is shown once to users upgrading from a version older than 1.13.0.
        if (PlatformVersion.compareVersions(oldVersion, "1.13.0") < 0) {
            scheduleTip();
        }
    }

    private final void scheduleTip() {
        this.prefs.edit().putShowBookmarkTip(true).apply();
    }

    public final boolean shouldShowTip() {
        return this.prefs.shouldShowBookmarkTip();
    }

    public final void onTipShown() {
        this.prefs.edit().putShowBookmarkTip(false).apply();
    }

    public BookmarksTipsManager(WhatsNewPrefs prefs) {
        this.prefs = prefs;
    }
}
