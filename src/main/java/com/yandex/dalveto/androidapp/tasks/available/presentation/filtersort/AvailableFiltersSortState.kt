/*
 * Immutable snapshot of the available-tasks filter and sort screen: loading and saving flags,
 * which optional sections are shown, the chosen filters and sort order, and the selected
 * requesters and project classes. As a data class it gets value equality and copy.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort

import com.yandex.dalveto.androidapp.tasks.available.domain.entities.AvailableSort
import com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort.shared.AvailableFiltersState

data class AvailableFiltersSortState(
    val isLoadingFilters: Boolean,
    val isLoadingSort: Boolean,
    val isSaving: Boolean,
    val showAdultContentFilter: Boolean,
    val showProjectClasses: Boolean,
    val filters: AvailableFiltersState,
    val sort: AvailableSort,
    val selectedRequesters: List<String>,
    val selectedProjectClasses: List<String>,
) {
    companion object {
        /**
         * Starting state: nothing is loading or saving, the adult content filter is shown, project
         * classes are hidden, the sort is unordered and nothing is selected.
         */
        fun empty() = AvailableFiltersSortState(
            isLoadingFilters = false,
            isLoadingSort = false,
            isSaving = false,
            showAdultContentFilter = true,
            showProjectClasses = false,
            filters = AvailableFiltersState.empty(),
            sort = AvailableSort.UNORDERED,
            selectedRequesters = listOf(),
            selectedProjectClasses = listOf(),
        )
    }
}
