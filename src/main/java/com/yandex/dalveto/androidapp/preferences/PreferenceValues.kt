/*
 * Wraps SharedPreferences reads so that a missing key gives null. The contains check is needed
 * because the typed getters return their default when the key is absent, so a stored 0 or false
 * could not be told from no value.
 */
package com.yandex.dalveto.androidapp.preferences

import android.content.SharedPreferences

/**
 * Reads a stored value, or null when the key holds none.
 */
object PreferenceValues {

    @JvmStatic
    fun readLong(preferences: SharedPreferences, key: String): Long? =
        if (preferences.contains(key)) preferences.getLong(key, 0L) else null

    @JvmStatic
    fun readInt(preferences: SharedPreferences, key: String): Int? =
        if (preferences.contains(key)) preferences.getInt(key, 0) else null

    @JvmStatic
    fun readBoolean(preferences: SharedPreferences, key: String): Boolean? =
        if (preferences.contains(key)) preferences.getBoolean(key, false) else null

    /**
     * No contains check is needed here: a null default already means absent.
     */
    @JvmStatic
    fun getStringOrNull(preferences: SharedPreferences, key: String): String? = preferences.getString(key, null)
}
