package com.yandex.dalveto.androidapp.feedback.data

import android.content.SharedPreferences

import prefsinvalidation.PreferencesInvalidationTracker

/**
 * Every SharedPreferences call goes straight to delegate; only the invalidation tracker is added.
 */
class UserHappinessPreferencesImpl(private val delegate: SharedPreferences) : UserHappinessPreferences,
    SharedPreferences by delegate {

    override val invalidationTracker = PreferencesInvalidationTracker(delegate)

}
