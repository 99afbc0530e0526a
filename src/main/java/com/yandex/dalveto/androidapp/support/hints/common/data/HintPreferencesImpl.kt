/*
 * Backs HintPreferences by delegating every SharedPreferences call to the wrapped instance, and
 * builds the invalidation tracker on that same instance.
 */
package com.yandex.dalveto.androidapp.support.hints.common.data

import android.content.SharedPreferences

import androidx.core.content.edit

import com.yandex.dalveto.androidapp.core.persistence.preferences.PrefsDataSourceInvalidationTracker as PreferencesInvalidationTracker

class HintPreferencesImpl(private val delegate: SharedPreferences) : HintPreferences,
    SharedPreferences by delegate {

    override val invalidationTracker = PreferencesInvalidationTracker(delegate)

    init {
        // Clears the stored state of the project classification hint
        delegate.edit {
            // Runs in init, so this key is removed again each time the class is constructed.
            remove("hint_project_classification")
        }
    }
}
