/*
 * Declares the actions of an MVI-style filter and sort screen. Wish subtypes carry user intents,
 * and Effect subtypes carry the progress and outcomes of loading filters, loading sorts, saving
 * and resetting. Each failure effect implements ThrowableHolder, so errors are exposed through one
 * shared property.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort

import com.yandex.crowd.core.mvi.ThrowableHolder
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.AvailableSort
import com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort.shared.AvailableFiltersState
import java.math.BigDecimal

sealed class AvailableFiltersSortAction {
    sealed class Wish : AvailableFiltersSortAction() {
        object NavigateToRequestsSelectionScreen : Wish()
        object NavigateToProjectClassesSelectionScreen : Wish()
        /**
         * Sets one FilterField to the given checked value instead of toggling it.
         */
        class CheckFilter(val field: FilterField, val checked: Boolean) : Wish()
        class SelectSort(val sort: AvailableSort) : Wish()
        object Reset : Wish()
        /**
         * BigDecimal keeps the entered price exact.
         */
        class Save(val price: BigDecimal) : Wish()
    }

    sealed class Effect : AvailableFiltersSortAction() {
        object StartedFiltersLoading : Effect()
        /**
         * Carries the new filter state with the requester and class name lists.
         */
        class FiltersChanged(val filters: AvailableFiltersState, val requesters: List<String>, val classes: List<String>) : Effect()

        class LoadFiltersFinishedWithSuccess(
                val filters: AvailableFiltersState
        ) : Effect()

        class LoadFiltersFinishedWithError(override val throwable: Throwable) : Effect(), ThrowableHolder

        object SaveFinishedWithSuccess : Effect()

        class SaveFinishedWithError(override val throwable: Throwable) : Effect(), ThrowableHolder

        object StartedSortsLoading : Effect()
        /**
         * A successful load yields a single current AvailableSort.
         */
        class LoadSortsFinishedWithSuccess(val sort: AvailableSort) : Effect()

        class LoadSortsFinishedWithError(override val throwable: Throwable) : Effect(), ThrowableHolder

        class ResetFinishedWithError(override val throwable: Throwable) : Effect(), ThrowableHolder
    }
}
