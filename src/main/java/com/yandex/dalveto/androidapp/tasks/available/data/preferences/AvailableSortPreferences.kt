package com.yandex.dalveto.androidapp.tasks.available.data.preferences

import android.content.SharedPreferences
import com.yandex.dalveto.androidapp.core.persistence.DataSourceInvalidationTracker as InvalidationTracker
import com.yandex.dalveto.androidapp.core.persistence.preferences.PrefsDataSourceInvalidationTracker as PreferencesInvalidationTracker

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
