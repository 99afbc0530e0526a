/*
 * Declares storage for the task selection context. Reads assemble a TaskSelectionContext or fetch
 * the previously used ref UUID, while writes go through an Editor obtained from the Preferences
 * base. Each editor method returns Preferences.Editor, so several fields can be written in one
 * chained edit before it is finished.
 */
package com.yandex.dalveto.androidapp.tasks.available.data.preferences

import com.yandex.dalveto.androidapp.core.persistence.preferences.Preferences
import com.yandex.dalveto.androidapp.resources.v2.model.pool.PoolSelectionContext
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSelectionContext

interface TaskSelectionContextPreferences: Preferences<TaskSelectionContextPreferences.Editor>{

    fun load(
        source: PoolSelectionContext.Source?,
        taskIsBookmarked: Boolean
    ): TaskSelectionContext

    fun loadPreviouslyUsedRefUuid(): String?

    interface Editor : Preferences.Editor {

        fun savePoolSelectionContext(poolSelectionContext: PoolSelectionContext.TasksList?): Preferences.Editor

        fun saveRefUuid(refUuid: String?): Preferences.Editor

        fun savePreviouslyUsedRefUuid(refUuid: String?): Preferences.Editor

        fun clear(): Preferences.Editor

        fun saveFromBookmarkedScreen(fromBookmarkedScreen: Boolean): Preferences.Editor
    }
}
