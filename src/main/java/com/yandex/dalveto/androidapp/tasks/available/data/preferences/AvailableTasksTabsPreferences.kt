/*
 * Persists the last opened tasks tab as a string in the given SharedPreferences and reads it back.
 * Callers get an instance only through the factory function, which hides the private
 * implementation.
 */
package com.yandex.dalveto.androidapp.tasks.available.data.preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.TasksTab

interface AvailableTasksTabsPreferences {

    fun saveLastOpendedTab(tab: TasksTab)

    val lastOpenedTab: TasksTab?
}

fun AvailableTasksTabsPreferences(prefs: SharedPreferences): AvailableTasksTabsPreferences {
    return Impl(prefs)
}

private class Impl(
        private val prefs: SharedPreferences
) : AvailableTasksTabsPreferences {

    companion object {
        const val LAST_OPENED_TAB_KEY = "lastOpenedTabKey"
    }

    override fun saveLastOpendedTab(tab: TasksTab) {
        prefs.edit {
            putString(LAST_OPENED_TAB_KEY, tab.persistanceValue)
        }
    }

    /**
     * Yields null when nothing was saved; otherwise the result is whatever
     * fromPersistanceValueOrNull gives for the stored string.
     */
    override val lastOpenedTab: TasksTab?
        get() = prefs.getString(LAST_OPENED_TAB_KEY, null)?.let { TasksTab.fromPersistanceValueOrNull(it) }
}
