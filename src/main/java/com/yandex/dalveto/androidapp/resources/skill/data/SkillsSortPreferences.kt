/*
 * Exposes a SharedPreferences store for the skill sort setting: Impl forwards every preference
 * call to the given delegate and adds an invalidation tracker built over that same delegate.
 */
package com.yandex.dalveto.androidapp.resources.skill.data

import com.yandex.dalveto.androidapp.core.persistence.DataSourceInvalidationTracker as InvalidationTracker
import android.content.SharedPreferences
import com.yandex.dalveto.androidapp.core.persistence.preferences.PrefsDataSourceInvalidationTracker as PreferencesInvalidationTracker

interface SkillsSortPreferences : SharedPreferences {
    val invalidationTracker: InvalidationTracker

    class Impl(
        delegate: SharedPreferences
    ) : SkillsSortPreferences, SharedPreferences by delegate {
        override val invalidationTracker = PreferencesInvalidationTracker(delegate)
    }

    object Key {
        const val SORT_TYPE = "sort_type"

        /**
         * Returns a new array of every key defined here; it has one entry.
         */
        fun values(): Array<String> = arrayOf(SORT_TYPE)
    }
}
