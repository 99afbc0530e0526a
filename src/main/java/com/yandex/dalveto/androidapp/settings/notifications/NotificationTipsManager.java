/*
 * Keeps one "show notification settings tip" flag in the what's-new preferences and announces
 * every change to it. scheduleTips turns the flag on, and so does onUpgrade when the previous
 * version is ordered before 1.10.0. onNotificationSettingsOpened turns it off, and shouldShowTip
 * reads it back. Both writes go through saveToPrefsAndNotify, so each change is followed by an
 * Intent carrying ACTION_NOTIFICATION_SETTINGS_OPENED.
 */
package com.yandex.dalveto.androidapp.settings.notifications;

import android.content.Context;
import android.content.Intent;
import android.support.v4.a.e_2;

import kotlin.jvm.internal.Intrinsics;

import com.yandex.dalveto.androidapp.preferences.DalvetoSharedPreferences;
import com.yandex.dalveto.androidapp.preferences.WhatsNewPrefs;
import com.yandex.dalveto.androidapp.versions.IncorrectVersionFormatException;
import com.yandex.dalveto.androidapp.versions.PlatformVersion;
import com.yandex.dalveto.androidapp.versions.VersionUpdateHandler;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NotificationTipsManager implements VersionUpdateHandler {
    private final Context context;
    /**
     * Obtained once in the constructor from the context and used for both reading and writing the
     * tip flag.
     */
    private final WhatsNewPrefs prefs;
    /**
     * Action of the Intent sent after every flag write, whether the flag became true or false. A
     * receiver therefore has to call shouldShowTip to learn the current value rather than infer it
     * from the action.
     */
    public static final String ACTION_NOTIFICATION_SETTINGS_OPENED = "notification.settings.opened";

    public static final Companion Companion = new Companion(null);

    public NotificationTipsManager(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.prefs = DalvetoSharedPreferences.getWhatsNewPrefs(context);
    }

    /**
     * Shared by both setters: the new value is handed to apply() first and the Intent is sent
     * afterwards, through e_2 for this context.
     */
    private final void saveToPrefsAndNotify(boolean value) {
        this.prefs.edit().putShowNotificationSettingsTip(value).apply();
        e_2.a(this.context).a(new Intent(ACTION_NOTIFICATION_SETTINGS_OPENED));
    }

    public final void onNotificationSettingsOpened() {
        saveToPrefsAndNotify(false);
    }

    @Override
    public void onUpgrade(String oldVersion, String newVersion) throws IncorrectVersionFormatException {
        Intrinsics.checkParameterIsNotNull(oldVersion, "oldVersion");
        Intrinsics.checkParameterIsNotNull(newVersion, "newVersion");
        // An oldVersion that compares lower than "1.10.0" turns the tip on. An oldVersion equal to
        // or after it leaves the stored flag untouched. The declared
        // IncorrectVersionFormatException passes straight through to the caller.
        if (PlatformVersion.compareVersions(oldVersion, "1.10.0") < 0) {
            scheduleTips();
        }
    }

    public final void scheduleTips() {
        saveToPrefsAndNotify(true);
    }

    public final boolean shouldShowTip() {
        return this.prefs.shouldShowNotificationSettingsTip();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
