package com.yandex.dalveto.androidapp.resources.skill.data

import invalidation.InvalidationTracker
import android.content.SharedPreferences
import preferences.PreferencesInvalidationTracker

interface SkillsSortPreferences : SharedPreferences {
    val invalidationTracker: InvalidationTracker

    class Impl(
        delegate: SharedPreferences
    ) : SkillsSortPreferences, SharedPreferences by delegate {
        /**
         * The tracker watches the same delegate that serves the reads.
         */
        override val invalidationTracker = PreferencesInvalidationTracker(delegate)
    }

    object Key {
        const val SORT_TYPE = "sort_type"

        /**
         * Lists every preference key, so a new key must be added here as well.
         */
        fun values(): Array<String> = arrayOf(SORT_TYPE)
    }
}
