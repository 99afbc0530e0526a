/*
 * Shows the bookmarked-tasks page on top of the shared AvailableTasksFragment behaviour.
 * setupWithInjections builds the bookmark-specific dependencies. Every property getter and
 * createTasksListView read those dependencies, so injection must happen first. While the page is
 * open, each bookmark update refreshes the list, and closing the page drops that subscription. One
 * list callback opens the all-tasks tab and another schedules a bookmark update.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list.favorites

import android.annotation.SuppressLint
import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.DalvetoScreen
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.TasksTab
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.AvailableTasksFragment
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.AvailableTasksList
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.AvailableItemsType
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.BookmarkedTasksCountManager
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.BookmarkedTasksUpdatesListener
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.di.bookmarked.BookmarkedTasksDeps
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.di.bookmarked.DaggerBookmarkedComponent
import com.yandex.dalveto.androidapp.utils.task.Source
import ya.DependencyLocator
import io.reactivex.disposables.CompositeDisposable
import callbacks.EmptyCallbacks

class BookmarkedTasksFragment : AvailableTasksFragment(false) {

    /**
     * Reading this field, or any of the three getters below, before setupWithInjections throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var depsHodler: BookmarkedTasksDeps
    private var fragmentVisibleDisposable = CompositeDisposable()

    /**
     * These getters read depsHodler on every access instead of caching, so they follow the
     * component built most recently.
     */
    private val bookmarkedTasksCountManager: BookmarkedTasksCountManager
        get() = depsHodler.bookmarkedTasksCountManager
    private val bookmarkedUpdatedListener: BookmarkedTasksUpdatesListener
        get() = depsHodler.bookmarkedUpdatedListener
    private val router: MainSmartRouter
        get() = depsHodler.router

    companion object {

        /**
         * This is a getter, so each access creates a new fragment.
         */
        val newInstance: BookmarkedTasksFragment
            get() = BookmarkedTasksFragment()

        /**
         * getHintsForScreen returns this same array instance on every call.
         */
        val SUPPORTED_HINTS = arrayOf(HintsEvent.HINT_MAP)
    }

    private fun openAllTasks() {
        router.navigateTo(DalvetoScreen.AvailableTasksListScreen(TasksTab.ALL_TASKS, true))
    }

    override fun getSource(): Source {
        return Source.BOOKMARKED_LIST
    }

    override fun onPageClosed() {
        super.onPageClosed()

        // clear, unlike dispose, leaves the CompositeDisposable usable, so the next onPageOpened
        // can add to it.
        fragmentVisibleDisposable.clear()
    }

    @SuppressLint("AutoDispose")
    override fun onPageOpened() {
        super.onPageOpened()

        // While the page is visible, refresh the list on every bookmark update and mark the update as handled
        bookmarkedUpdatedListener.updates().subscribe {
            listView.refreshOnTabActivation()
            bookmarkedUpdatedListener.setUpdated()
        }.apply(this.fragmentVisibleDisposable::add)
    }

    override fun setupWithInjections(injector: WorkerComponent) {
        super.setupWithInjections(injector)

        // The dependencies found for this fragment seed a newly built component, and that
        // component's deps become depsHodler.
        val fragmentDeps = DependencyLocator.findDependencies(this, BookmarkedTasksDeps::class.java)
        depsHodler = DaggerBookmarkedComponent.builder()
            .bookmarkedTasksDeps(fragmentDeps)
            .build().deps
    }

    override fun createTasksListView(): AvailableTasksList {
        // The EMPTY_RUNNABLE arguments give those callbacks no action. The lambdas read router and
        // the listener only when they are invoked, after injection.
        return AvailableTasksList(
            requireContext(),
            this,
            this,
            AvailableItemsType.BOOKMARKED,
            hintController,
            bookmarkedTasksCountManager,
            syncExperimentsInteractor,
            commonTaskDerivedDataResolver,
            EmptyCallbacks.EMPTY_RUNNABLE,
            { openAllTasks() },
            { bookmarkedUpdatedListener.scheduleUpdate() },
            EmptyCallbacks.EMPTY_RUNNABLE,
            webRouter
        )
    }

    override fun getHintsForScreen(): Array<HintsEvent> {
        return SUPPORTED_HINTS
    }
}
