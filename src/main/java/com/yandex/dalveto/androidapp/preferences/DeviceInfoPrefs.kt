/*
 * Holds a device id and an app UUID in preferences, and fills each one on construction. An
 * existing value is kept. Otherwise a value found in the legacy prefs is copied over and removed
 * from them. Otherwise a new random id is generated. An empty string means unset.
 */
package com.yandex.dalveto.androidapp.preferences

import android.content.SharedPreferences

import androidx.core.content.edit

import java.util.Locale
import java.util.UUID

class DeviceInfoPrefs(
    private val preferences: SharedPreferences,
    private val legacyPrefs: SharedPreferences
) {

    var deviceId: String
        get() = preferences.getString(DEVICE_ID, "") ?: ""
        set(value) {
            // edit applies asynchronously, but the in-memory value updates at once, so the getter
            // returns the new id immediately.
            preferences.edit {
                putString(DEVICE_ID, value)
            }
        }

    var appUuid: String
        get() = preferences.getString(APP_UUID, "") ?: ""
        set(value) {
            preferences.edit {
                putString(APP_UUID, value)
            }
        }

    private val legacyDeviceId: String
        get() = legacyPrefs.getString(APPMETRICA_DEVICE_ID, "") ?: ""

    private val legacyAppUuid: String
        get() = legacyPrefs.getString(APPMETRICA_UUID, "") ?: ""

    // Ids are taken over from the legacy prefs when present, otherwise generated.
    init {
        if (deviceId.isEmpty()) {
            if (legacyDeviceId.isEmpty()) {
                // A random UUID with dashes stripped and lowercased, giving 32 hex characters.
                deviceId = UUID.randomUUID().toString().replace("-", "").lowercase()
            } else {
                // The value is written to the new prefs before the legacy key is removed, so a
                // later construction keeps it rather than regenerating it.
                deviceId = legacyDeviceId
                legacyPrefs.edit {
                    remove(APPMETRICA_DEVICE_ID)
                }
            }
        }
        if (appUuid.isEmpty()) {
            if (legacyAppUuid.isEmpty()) {
                appUuid = UUID.randomUUID().toString().replace("-", "").lowercase()
            } else {
                appUuid = legacyAppUuid
                legacyPrefs.edit {
                    remove(APPMETRICA_UUID)
                }
            }
        }
    }

    companion object {
        private const val DEVICE_ID = "deviceId"
        private const val APP_UUID = "appUuid"
        private const val APPMETRICA_DEVICE_ID = "appMetricaDeviceId"
        private const val APPMETRICA_UUID = "appMetricaUuid"
    }
}
