package com.yandex.dalveto.androidapp.tasks.available.data.preferences

import android.content.SharedPreferences
import invalidation.InvalidationTracker
import prefsinvalidation.PreferencesInvalidationTracker

interface AvailableSortPreferences : SharedPreferences {
    // Настройки отдельно от настроек фильтров
    object Key {
        const val SORT_TYPE = "sort_type"

        // можно расширить этот список, указав названия тех ключей,
        // которые уполномочены хранить настройки сортировки
        fun values() = arrayOf(SORT_TYPE)
    }

    val invalidationTracker: InvalidationTracker

    class Impl(delegate: SharedPreferences) : AvailableSortPreferences,
            SharedPreferences by delegate {

        override val invalidationTracker = PreferencesInvalidationTracker(delegate)
    }
}
