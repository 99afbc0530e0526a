/*
 * Reads app-wide settings from the default shared preferences through one lazily created,
 * process-wide instance. The static isWifiOnly shortcut goes through getInstance, so every caller
 * shares the same instance.
 */
package com.yandex.dalveto.androidapp.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Settings {

    private final SharedPreferences mPreferences;

    public Settings(Context context) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static volatile Settings sInstance;

    /**
     * Double-checked locking: the volatile field lets the unlocked fast path see a fully built
     * instance, and the second null check under the lock stops two threads from both creating one.
     */
    public static Settings getInstance(Context context) {
        Settings instance = sInstance;
        if (instance == null) {
            synchronized (Settings.class) {
                instance = sInstance;
                if (instance == null) {
                    // The application context is kept instead of the caller's context so the
                    // long-lived singleton never holds on to an activity.
                    sInstance = instance = new Settings(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static boolean isWifiOnly(Context context){
        return getInstance(context).isWiFiOnly();
    }

    public boolean isWiFiOnly() {
        // Defaults to true, so Wi-Fi-only mode is on until the user explicitly turns it off.
        return mPreferences.getBoolean("wifiOnly", true);
    }
}
