/*
 * Runs a version-gated, one-time copy of two legacy boolean flags from one preferences store into
 * another under new key names.
 */
package com.yandex.dalveto.androidapp.app.persistence

import android.content.SharedPreferences

object AppSettingsPreferencesMigration {
    private const val KEY_VERSION = "preferences_version"

    private const val KEY_DEFAULT_WIFI_ONLY = "wifiOnly"
    private const val KEY_DEFAULT_SUGGEST_DOWNLOAD_MAP = "suggestDownload"

    fun migrate(settingsPrefs: SharedPreferences, defaultPrefs: SharedPreferences) {
        // A store with no saved version reads as 0, so it runs the first step; any other value
        // skips it.
        val version = settingsPrefs.getInt(KEY_VERSION, 0)
        if (version == 0) {
            MIGRATION_0_1(settingsPrefs, defaultPrefs)
        }
    }

    // Moves the legacy values from the default preferences into the settings preferences
    private val MIGRATION_0_1: (SharedPreferences, SharedPreferences) -> Unit = { settingsPrefs, defaultPrefs ->
        val editor = settingsPrefs.edit()

        if (defaultPrefs.contains(KEY_DEFAULT_WIFI_ONLY)) {
            val wifiOnly = defaultPrefs.getBoolean(KEY_DEFAULT_WIFI_ONLY, true)
            editor.putBoolean("wifi_only", wifiOnly)
        }

        if (defaultPrefs.contains(KEY_DEFAULT_SUGGEST_DOWNLOAD_MAP)) {
            val suggestDownloadMap = defaultPrefs.getBoolean(KEY_DEFAULT_SUGGEST_DOWNLOAD_MAP, true)
            editor.putBoolean("suggest_download_map", suggestDownloadMap)
        }

        editor.putInt(KEY_VERSION, 1)

        editor.apply()
    }
}
