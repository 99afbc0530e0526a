/*
 * Forwards every SharedPreferences call to the wrapped instance and builds the invalidation
 * tracker over that same instance.
 */
package com.yandex.dalveto.androidapp.settings.data

import android.content.SharedPreferences

import com.yandex.dalveto.androidapp.core.persistence.preferences.PrefsDataSourceInvalidationTracker as PreferencesInvalidationTracker

internal class AppSettingsPreferencesImpl(
    private val delegate: SharedPreferences
) : AppSettingsPreferences, SharedPreferences by delegate {

    override val invalidationTracker = PreferencesInvalidationTracker(delegate)
}
