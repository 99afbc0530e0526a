/*
 * Describes one snapshot of the available-tasks filter choices as an immutable value, with a
 * factory for the starting state where nothing is enabled or selected.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort.shared

import com.yandex.dalveto.androidapp.resources.v2.model.group.tags.ProjectClassTag
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightRequesterInfo

/**
 * A data class, so equality compares every field, including the list contents; change
 * notifications downstream depend on this.
 */
data class AvailableFiltersState(
    val showAdult: Boolean,
    val showIgnored: Boolean,
    val showMapTasks: Boolean,
    val showPostAccepted: Boolean,
    val showTraining: Boolean,
    val showUnavailable: Boolean,
    val selectedRequesters: List<LightweightRequesterInfo>,
    val selectedProjectClasses: List<ProjectClassTag.TagClass>,
) {
    companion object {
        /**
         * All six flags are false and both selections are empty lists, never null.
         */
        fun empty(): AvailableFiltersState {
            return AvailableFiltersState(
                showAdult = false,
                showIgnored = false,
                showMapTasks = false,
                showPostAccepted = false,
                showTraining = false,
                showUnavailable = false,
                selectedRequesters = emptyList(),
                selectedProjectClasses = emptyList(),
            )
        }
    }
}
