/*
 * Adds reward dialog and filter button operations to the map selector view, defaulting its screen
 * id to the available-tasks map.
 */
package com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.tasks.map.taskselector.common.MapSelectorView

interface MapAvailableSelectorView : MapSelectorView {
    override fun screenId(): Int {
        return R.id.tasks_available_map
    }

    fun openRewardDialog()
    fun showFiltersButton()
    fun refreshFilterButtonText()
}
