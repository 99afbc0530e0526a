/*
 * Concrete fragment for the all tasks page. After the base injection it looks up its own extra
 * dependencies. It then builds the task list view with the all-items type and callbacks that
 * refresh the bookmarked tab and show the filters button. It reports its source as the list and
 * limits screen hints to the map and filter/sort hints.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list

import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.AvailableItemsType
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.BookmarkedTasksCountManager
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.BookmarkedTasksUpdatesListener
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.di.all.AllTasksDeps
import com.yandex.dalveto.androidapp.utils.task.Source
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import callbacks.EmptyCallbacks
import ya.DependencyLocator

class AvailableTasksFragmentImpl : AvailableTasksFragment(true) {

    /**
     * Set in setupWithInjections; the two getters below read through it, so using them before
     * injection throws.
     */
    private lateinit var deps: AllTasksDeps

    private val bookmarkedTasksCountManager: BookmarkedTasksCountManager
        get() = deps.bookmarkedTasksCountManager

    private val bookmarkedUpdatedListener: BookmarkedTasksUpdatesListener
        get() = deps.bookmarkedUpdatedListener

    override fun getSource(): Source
        = Source.LIST

    override fun setupWithInjections(injector: WorkerComponent) {
        super.setupWithInjections(injector)
        // checkNotNull throws IllegalStateException when no AllTasksDeps can be found for this
        // fragment.
        deps = checkNotNull(DependencyLocator.findDependencies(this, AllTasksDeps::class.java))
    }

    /**
     * Of the trailing runnables, the first does nothing, the second schedules a direct update of
     * the bookmarked tab and the third shows the filters button.
     */
    override fun createTasksListView(): AvailableTasksList =
        AvailableTasksList(
            requireContext(),
            this,
            this,
            AvailableItemsType.ALL,
            hintController,
            bookmarkedTasksCountManager,
            syncExperimentsInteractor,
            commonTaskDerivedDataResolver,
            openFilters(),
            EmptyCallbacks.EMPTY_RUNNABLE,
            Runnable { bookmarkedUpdatedListener.scheduleDirectUpdate() },
            Runnable { setFiltersButtonVisible(true) },
            webRouter
        )

    override fun getHintsForScreen(): Array<HintsEvent>
        = SUPPORTED_HINTS

    companion object {

        /**
         * A getter, so each read creates a new fragment.
         */
        val newInstance: AvailableTasksFragmentImpl
            get() = AvailableTasksFragmentImpl()

        val SUPPORTED_HINTS = arrayOf<HintsEvent>(HintsEvent.HINT_MAP, HintsEvent.HINT_FILTER_SORT)
    }
}
