/*
 * Makes a SharedPreferences instance usable as UserHappinessPreferences by forwarding every
 * SharedPreferences call to it and building the invalidation tracker on that same instance.
 */
package com.yandex.dalveto.androidapp.feedback.data

import android.content.SharedPreferences

import com.yandex.dalveto.androidapp.core.persistence.preferences.PrefsDataSourceInvalidationTracker as PreferencesInvalidationTracker

class UserHappinessPreferencesImpl(private val delegate: SharedPreferences) : UserHappinessPreferences,
    SharedPreferences by delegate {

    override val invalidationTracker = PreferencesInvalidationTracker(delegate)

}
