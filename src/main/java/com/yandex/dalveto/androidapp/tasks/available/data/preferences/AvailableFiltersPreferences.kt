package com.yandex.dalveto.androidapp.tasks.available.data.preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import com.yandex.dalveto.androidapp.core.persistence.DataSourceInvalidationTracker as InvalidationTracker
import com.yandex.dalveto.androidapp.core.persistence.preferences.PrefsDataSourceInvalidationTracker as PreferencesInvalidationTracker

/**
 * Объект должен содержать настройки всех фильтров доступных заданий, в том числе переключатели,
 * например: "Показывать задания с постоплатой". Объект не должен содержать настройки сортировки
 * список и настройку сортировки заданий на карте
 */
interface AvailableFiltersPreferences : SharedPreferences {
    // Настройки "показывать задания"
    object Key {
        /**
         * Renaming any of these keys drops the value already saved under the old name.
         */
        const val SHOW_IGNORED = "showIgnored"
        const val SHOW_UNAVAILABLE = "showUnavailable"
        const val SHOW_TRAINING = "showTraining"
        const val SHOW_ADULT = "showAdult"
        const val SHOW_MAP_TASKS = "showMapTasks"
        const val SHOW_POST_ACCEPT = "showPostAccept"
        const val UPDATE_TS = "updateTimestamp"
        const val SELECTED_PROJECT_CLASSES = "selectedProjectClasses"
        const val SELECTED_REQUESTER_IDS = "selectedRequesterIds"
    }

    val invalidationTracker: InvalidationTracker

    /**
     * All SharedPreferences calls go straight to the delegate, so the Key strings are the real
     * stored key names.
     */
    class Impl(delegate: SharedPreferences) : AvailableFiltersPreferences,
            SharedPreferences by delegate {
        /**
         * Runs on every construction; removing an absent key does nothing, and edit {} applies
         * asynchronously.
         */
        init {
            // Removes a key that is no longer used
            edit { remove("selectedProjectCategoryIds") }
        }

        override val invalidationTracker = PreferencesInvalidationTracker(delegate)
    }

}
